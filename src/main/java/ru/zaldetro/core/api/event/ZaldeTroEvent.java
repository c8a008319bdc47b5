package ru.zaldetro.core.api.event;

/**
 * Marks an event that EventManager hands to the listeners registered for its class.
 */
public interface ZaldeTroEvent<E extends ZaldeTroEvent<E>> {
}
