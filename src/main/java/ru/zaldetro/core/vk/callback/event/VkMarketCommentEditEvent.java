/*
 * Event pairing a VK group id with an edited CallbackMarketComment. Lombok gives getters and
 * chained setters returning this, so values can change after construction; neither field is
 * null-checked.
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
public class VkMarketCommentEditEvent implements ZaldeTroEvent<VkMarketCommentEditEvent> {
    @ConstructorProperties(value = {"groupId", "message"})
    public VkMarketCommentEditEvent(Integer groupId, CallbackMarketComment message) {
        this.groupId = groupId;
        this.message = message;
    }

    private Integer groupId;
    private CallbackMarketComment message;
}
