/*
 * Checks that fire routes by exact event class: a listener for VkGroupJoinEvent receives the join
 * but not the leave fired before it.
 */
package ru.zaldetro.core.api.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import ru.zaldetro.core.vk.callback.event.VkGroupJoinEvent;
import ru.zaldetro.core.vk.callback.event.VkGroupLeaveEvent;

class EventManagerTest {

    @Test
    void listenerGetsOnlyTheClassItRegisteredFor() {
        final List<VkGroupJoinEvent> joins = new ArrayList<>();
        EventManager.register(VkGroupJoinEvent.class, joins::add);
        final VkGroupJoinEvent join = new VkGroupJoinEvent(1, null);

        // Null payloads are enough here, because routing uses only the event's class.
        EventManager.fire(new VkGroupLeaveEvent(1, null));
        EventManager.fire(join);

        assertEquals(List.of(join), joins);
    }
}
