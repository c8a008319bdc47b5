/*
 * Event pairing a VK group id with a new Audio object. Lombok adds getters and setters that return
 * this, so either field can be replaced after construction; neither is null-checked.
 */
package ru.zaldetro.core.vk.callback.event;

import com.vk.api.sdk.objects.audio.Audio;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import ru.zaldetro.core.api.event.ZaldeTroEvent;

@Getter
@Setter
@Accessors(chain = true)
public class VkAudioNewEvent implements ZaldeTroEvent<VkAudioNewEvent> {
    @ConstructorProperties(value = {"groupId", "message"})
    public VkAudioNewEvent(Integer groupId, Audio message) {
        this.groupId = groupId;
        this.message = message;
    }

    private Integer groupId;
    private Audio message;
}
