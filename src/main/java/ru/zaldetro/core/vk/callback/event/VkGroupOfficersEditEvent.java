/*
 * Event pairing a VK group id with a CallbackGroupOfficersEdit payload. Lombok adds getters and
 * chained setters returning this, so listeners can replace either value; the constructor accepts
 * null for both.
 */
package ru.zaldetro.core.vk.callback.event;

import com.vk.api.sdk.callback.objects.group.CallbackGroupOfficersEdit;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import ru.zaldetro.core.api.event.ZaldeTroEvent;

@Getter
@Setter
@Accessors(chain = true)
public class VkGroupOfficersEditEvent implements ZaldeTroEvent<VkGroupOfficersEditEvent> {
    @ConstructorProperties(value = {"groupId", "message"})
    public VkGroupOfficersEditEvent(Integer groupId, CallbackGroupOfficersEdit message) {
        this.groupId = groupId;
        this.message = message;
    }

    private Integer groupId;
    private CallbackGroupOfficersEdit message;
}
