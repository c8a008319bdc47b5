/*
 * Builds a one-entry jar in a temporary directory and checks that FileHelper.readLines returns its
 * lines in order, decoded as UTF-8.
 */
package ru.zaldetro.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

class FileHelperTest {

    @Test
    void readsTheLinesOfAJarEntry(@TempDir Path dir) throws IOException {
        final Path jar = dir.resolve("test.jar");
        // Both streams close before the jar is opened; closing writes the jar's central directory,
        // which JarFile needs in order to read it.
        try (OutputStream file = Files.newOutputStream(jar); JarOutputStream out = new JarOutputStream(file)) {
            out.putNextEntry(new ZipEntry("lines.txt"));
            // The second line is non-ASCII to catch a wrong charset, and the trailing newline must
            // not produce an empty last line.
            out.write("first\nвторая\n".getBytes(StandardCharsets.UTF_8));
        }

        try (JarFile jarFile = new JarFile(jar.toFile())) {
            assertEquals(List.of("first", "вторая"),
                    FileHelper.readLines(jarFile, jarFile.getEntry("lines.txt")));
        }
    }
}
