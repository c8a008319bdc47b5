/*
 * Wraps one long id; Lombok builds the constructor and derives equals and hashCode from that field
 * alone.
 */
package ru.zaldetro.core.secure.googleauth;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;

/**
 * Names whose secret GoggleAuthManager keeps; two AuthIds for the same id are equal.
 */
@AllArgsConstructor
@EqualsAndHashCode
public final class AuthId {
    private final long id;
}
