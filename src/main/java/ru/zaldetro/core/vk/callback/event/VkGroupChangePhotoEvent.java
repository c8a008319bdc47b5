/*
 * Event pairing a VK group id with a CallbackGroupChangePhoto payload. Lombok gives getters and
 * chained setters returning this, so both values remain replaceable after construction, and null
 * is accepted for each.
 */
package ru.zaldetro.core.vk.callback.event;

import com.vk.api.sdk.callback.objects.group.CallbackGroupChangePhoto;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import ru.zaldetro.core.api.event.ZaldeTroEvent;

@Getter
@Setter
@Accessors(chain = true)
public class VkGroupChangePhotoEvent implements ZaldeTroEvent<VkGroupChangePhotoEvent> {
    @ConstructorProperties(value = {"groupId", "message"})
    public VkGroupChangePhotoEvent(Integer groupId, CallbackGroupChangePhoto message) {
        this.groupId = groupId;
        this.message = message;
    }

    private Integer groupId;
    private CallbackGroupChangePhoto message;
}
