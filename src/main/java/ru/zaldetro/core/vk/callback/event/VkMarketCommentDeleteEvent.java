/*
 * Event pairing a VK group id with a CallbackMarketCommentDelete payload. Lombok generates getters
 * and setters that return this for chaining; both fields stay mutable and accept null.
 */
package ru.zaldetro.core.vk.callback.event;

import com.vk.api.sdk.callback.objects.market.CallbackMarketCommentDelete;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import ru.zaldetro.core.api.event.ZaldeTroEvent;

@Getter
@Setter
@Accessors(chain = true)
public class VkMarketCommentDeleteEvent implements ZaldeTroEvent<VkMarketCommentDeleteEvent> {
    @ConstructorProperties(value = {"groupId", "message"})
    public VkMarketCommentDeleteEvent(Integer groupId, CallbackMarketCommentDelete message) {
        this.groupId = groupId;
        this.message = message;
    }

    private Integer groupId;
    private CallbackMarketCommentDelete message;
}
