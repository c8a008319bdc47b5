/*
 * Posts VK callbacks through a fresh VkCallbackChannelInitializer pipeline. It checks that each
 * known type fires its event with the parsed payload and gets an ok body, while bodies that are
 * not JSON or lack a type get 400.
 */
package ru.zaldetro.core.vk.callback;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.zaldetro.core.EmbeddedHttp;
import ru.zaldetro.core.api.event.EventManager;
import ru.zaldetro.core.vk.callback.event.VkBoardPostDeleteEvent;
import ru.zaldetro.core.vk.callback.event.VkGroupJoinEvent;

class VkCallbackHttpHandlerTest {
    /**
     * A single list for both event classes records the events in the order they fire.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    VkCallbackHttpHandlerTest() {
        EventManager.register(VkGroupJoinEvent.class, events::add);
        EventManager.register(VkBoardPostDeleteEvent.class, events::add);
    }

    @Test
    void callbacksReachListenersAsTheirEvents() {
        assertTrue(EmbeddedHttp.post(new VkCallbackChannelInitializer(), "{\"type\":\"group_join\",\"group_id\":3,"
                + "\"object\":{\"user_id\":7,\"join_type\":\"join\"}}").endsWith("\r\n\r\nok"));
        assertTrue(EmbeddedHttp.post(new VkCallbackChannelInitializer(), "{\"type\":\"board_post_delete\","
                + "\"group_id\":3,\"object\":{\"topic_owner_id\":-3,\"topic_id\":5,\"id\":9}}")
                .endsWith("\r\n\r\nok"));

        assertEquals(2, events.size());
        final VkGroupJoinEvent join = (VkGroupJoinEvent) events.get(0);
        assertEquals(3, join.getGroupId());
        assertEquals(7, join.getMessage().getUserId());
        // getId reads the object's id field, which is 9, not topic_id 5.
        assertEquals(9, ((VkBoardPostDeleteEvent) events.get(1)).getMessage().getId());
    }

    @Test
    void bodyThatIsNoCallbackIsRefused() {
        assertTrue(EmbeddedHttp.post(new VkCallbackChannelInitializer(), "not json")
                .startsWith("HTTP/1.1 400 Bad Request"));
        // Valid JSON without a type is refused before CallbackApi ever sees it.
        assertTrue(EmbeddedHttp.post(new VkCallbackChannelInitializer(), "{\"group_id\":3}")
                .startsWith("HTTP/1.1 400 Bad Request"));
        assertTrue(events.isEmpty());
    }
}
