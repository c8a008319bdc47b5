/*
 * Event pairing a VK group id with a new CallbackMarketComment. Lombok adds getters and setters
 * returning this for chaining; the fields are not final, and null is accepted for either.
 */
package ru.zaldetro.core.vk.callback.event;

import com.vk.api.sdk.callback.objects.market.CallbackMarketComment;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import ru.zaldetro.core.api.event.ZaldeTroEvent;

@Getter
@Setter
@Accessors(chain = true)
public class VkMarketCommentNewEvent implements ZaldeTroEvent<VkMarketCommentNewEvent> {
    @ConstructorProperties(value = {"groupId", "message"})
    public VkMarketCommentNewEvent(Integer groupId, CallbackMarketComment message) {
        this.groupId = groupId;
        this.message = message;
    }

    private Integer groupId;
    private CallbackMarketComment message;
}
