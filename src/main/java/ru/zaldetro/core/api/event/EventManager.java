/*
 * Keeps a static map from an event class to its listeners. register appends to that class's list,
 * and fire calls each listener for the event's exact runtime class, in registration order, on the
 * caller's thread.
 */
package ru.zaldetro.core.api.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import lombok.NonNull;

/**
 * Registry of listeners by event class; firing an event hands it to each listener registered for
 * exactly its class, from any thread.
 */
public final class EventManager {
    private static final Map<Class<?>, List<Consumer<Object>>> LISTENERS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <E extends ZaldeTroEvent<E>> void register(@NonNull Class<E> type,
                                                             @NonNull Consumer<? super E> listener) {
        // computeIfAbsent creates each list only once, even when threads register at the same
        // time. A listener registered twice is called twice.
        LISTENERS.computeIfAbsent(type, key -> new CopyOnWriteArrayList<>())
                .add((Consumer<Object>) listener);
    }

    public static void fire(@NonNull ZaldeTroEvent<?> event) {
        // A listener that throws stops the remaining ones, and its exception reaches the caller of
        // fire.
        LISTENERS.getOrDefault(event.getClass(), List.of()).forEach(listener -> listener.accept(event));
    }

    private EventManager() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
