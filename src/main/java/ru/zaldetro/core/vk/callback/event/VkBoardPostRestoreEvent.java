/*
 * Event pairing a VK group id with a restored board TopicComment. Lombok generates getters and
 * setters that return this for chaining, and the fields are neither final nor checked for null.
 */
package ru.zaldetro.core.vk.callback.event;

import com.vk.api.sdk.objects.board.TopicComment;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import ru.zaldetro.core.api.event.ZaldeTroEvent;

@Getter
@Setter
@Accessors(chain = true)
public class VkBoardPostRestoreEvent implements ZaldeTroEvent<VkBoardPostRestoreEvent> {
    @ConstructorProperties(value = {"groupId", "message"})
    public VkBoardPostRestoreEvent(Integer groupId, TopicComment message) {
        this.groupId = groupId;
        this.message = message;
    }

    private Integer groupId;
    private TopicComment message;

}
