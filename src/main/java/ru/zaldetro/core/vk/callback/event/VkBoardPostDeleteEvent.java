/*
 * Event pairing a VK group id with a CallbackBoardPostDelete payload. Lombok generates getters and
 * chained setters returning this, so values stay mutable after construction; neither field is
 * null-checked.
 */
package ru.zaldetro.core.vk.callback.event;

import com.vk.api.sdk.callback.objects.board.CallbackBoardPostDelete;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import ru.zaldetro.core.api.event.ZaldeTroEvent;

@Getter
@Setter
@Accessors(chain = true)
public class VkBoardPostDeleteEvent implements ZaldeTroEvent<VkBoardPostDeleteEvent> {
    @ConstructorProperties(value = {"groupId", "message"})
    public VkBoardPostDeleteEvent(Integer groupId, CallbackBoardPostDelete message) {
        this.groupId = groupId;
        this.message = message;
    }

    private Integer groupId;
    private CallbackBoardPostDelete message;
}
