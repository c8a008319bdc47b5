/*
 * Static helper that reads a jar entry as UTF-8 text lines. The private constructor throws, so the
 * class can be used only through its static method.
 */
package ru.zaldetro.core.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;

import lombok.NonNull;

public final class FileHelper {
    
    /**
     * Any IOException from opening or reading the entry returns a new empty list instead of
     * propagating.
     */
    @NonNull
    public static List<String> readLines(JarFile jarFile, ZipEntry entry) {
        // try-with-resources closes the reader and the entry's stream once the lines are
        // collected, on both paths.
        try (final BufferedReader reader = new BufferedReader(
            new InputStreamReader(jarFile.getInputStream(entry), StandardCharsets.UTF_8))
        ) {
            return reader.lines().collect(Collectors.toList());
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    private FileHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
