/*
 * JSON-backed settings for a VK group: a numeric id and a key, each with a default kept by the
 * no-argument constructor.
 */
package ru.zaldetro.core.vk;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;

import lombok.Getter;

import ru.zaldetro.core.data.json.AbstractJsonData;

public class VkManagerSettings extends AbstractJsonData {
    public VkManagerSettings() {}

    @ConstructorProperties({"groupId", "groupKey"})
    public VkManagerSettings(int groupId, String groupKey) {
        this.groupId = groupId;
        this.groupKey = groupKey;
    }

    /**
     * SerializedName makes Gson read and write these fields as group-id and group-key instead of
     * as the Java field names.
     */
    @Getter
    @SerializedName("group-id")
    private int groupId = 123456789;

    @Getter
    @SerializedName("group-key")
    private String groupKey = "1234567890abcdefghABcdEFgh0192";
}
