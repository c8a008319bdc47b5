/*
 * Deserializes any settings subclass with one shared Gson instance, reading the file as UTF-8.
 */
package ru.zaldetro.core.data.json;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.NonNull;

/**
 * Base of the settings read from JSON files; a key the file lacks keeps the default of the
 * no-argument constructor, and a missing file gives all the defaults.
 */
public abstract class AbstractJsonData {
    private static final Gson GSON = new Gson();

    public static <T extends AbstractJsonData> T read(@NonNull Path file, @NonNull Class<T> type)
            throws IOException {
        // A missing file is parsed as an empty object, so it builds the same settings as a file
        // that holds {}.
        if (Files.notExists(file)) return GSON.fromJson("{}", type);
        // An empty existing file is not treated like a missing one, because Gson returns null for
        // empty input.
        try (final Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        }
    }
}
