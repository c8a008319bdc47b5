/*
 * Writes small vk.json files into a temporary directory and reads them back as VkManagerSettings,
 * comparing the result with an instance built by the no-argument constructor.
 */
package ru.zaldetro.core.data.json;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import ru.zaldetro.core.vk.VkManagerSettings;

class AbstractJsonDataTest {
    private final VkManagerSettings defaults = new VkManagerSettings();

    @Test
    void readsTheSerializedKeys(@TempDir Path dir) throws IOException {
        // The keys are hyphenated, and the test expects them to fill groupId and groupKey.
        final Path file =
                Files.writeString(dir.resolve("vk.json"), "{\"group-id\": 42, \"group-key\": \"secret\"}");

        final VkManagerSettings settings = AbstractJsonData.read(file, VkManagerSettings.class);

        assertEquals(42, settings.getGroupId());
        assertEquals("secret", settings.getGroupKey());
    }

    @Test
    void missingKeyOrFileKeepsTheDefaults(@TempDir Path dir) throws IOException {
        final Path file = Files.writeString(dir.resolve("vk.json"), "{\"group-id\": 42}");

        // This file lacks group-key, so that value must keep the constructor's default.
        assertEquals(defaults.getGroupKey(), AbstractJsonData.read(file, VkManagerSettings.class).getGroupKey());
        // none.json is never created, so this read takes the missing-file branch.
        final VkManagerSettings missing = AbstractJsonData.read(dir.resolve("none.json"), VkManagerSettings.class);
        assertEquals(defaults.getGroupId(), missing.getGroupId());
        assertEquals(defaults.getGroupKey(), missing.getGroupKey());
    }
}
