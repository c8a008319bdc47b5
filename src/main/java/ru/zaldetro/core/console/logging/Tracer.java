/*
 * Prefixes each message with [INFO] and prints it to standard output, with no filtering by level.
 */
package ru.zaldetro.core.console.logging;

/**
 * Writes the service's log lines to the console.
 */
public final class Tracer {

    public static void info(String message) {
        System.out.println("[INFO] " + message);
    }

    private Tracer() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
