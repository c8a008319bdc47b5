/*
 * Event pairing a VK group id with a CallbackGroupLeave payload. Lombok provides getters and
 * setters returning this for chaining; the fields are not final, and the constructor does not
 * reject null.
 */
package ru.zaldetro.core.vk.callback.event;

import com.vk.api.sdk.callback.objects.group.CallbackGroupLeave;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import ru.zaldetro.core.api.event.ZaldeTroEvent;

@Getter
@Setter
@Accessors(chain = true)
public class VkGroupLeaveEvent implements ZaldeTroEvent<VkGroupLeaveEvent> {
    @ConstructorProperties(value = {"groupId", "message"})
    public VkGroupLeaveEvent(Integer groupId, CallbackGroupLeave message) {
        this.groupId = groupId;
        this.message = message;
    }

    private Integer groupId;
    private CallbackGroupLeave message;
}
