/*
 * Keeps one time-based authenticator secret per AuthId in a concurrent map and checks submitted
 * codes against it. newKey must run for an id before auth can succeed. Until then auth returns
 * NOT_FOUND and getSecret returns an empty Optional.
 */
package ru.zaldetro.core.secure.googleauth;

import com.warrenstrange.googleauth.GoogleAuthenticator;
import com.warrenstrange.googleauth.GoogleAuthenticatorKey;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NonNull;

public class GoggleAuthManager {

    /**
     * Calling newKey again for the same id replaces the stored container, so codes from the
     * earlier secret stop matching.
     */
    private ConcurrentMap<AuthId, AuthContainer> keys = new ConcurrentHashMap<>();

    public GoggleAuthManager() {

    }

    public String newKey(AuthId id) {
        final GoogleAuthenticator authenticator = new GoogleAuthenticator();
        final GoogleAuthenticatorKey credentials = authenticator.createCredentials();
        final AuthContainer authContainer = new AuthContainer(authenticator, credentials.getKey());
        keys.put(id, authContainer);
        // The returned secret is what the user enrols in their authenticator app to produce the
        // codes later passed to auth.
        return authContainer.secret;
    }

    public Optional<String> getSecret(AuthId id) {
        // An id with no stored key gives an empty Optional rather than null.
        return Optional.ofNullable(keys.containsKey(id) ? keys.get(id).secret : null);
    }

    public AuthStatus auth(AuthId id, int key) {
        if (!keys.containsKey(id)) return AuthStatus.NOT_FOUND;
        final AuthContainer authContainer = keys.get(id);
        // authorize checks the code against the codes the library derives from the stored secret;
        // true maps to SUCCESS, false to FAILURE.
        return authContainer.authenticator.authorize(authContainer.secret, key) ?
                AuthStatus.SUCCESS : AuthStatus.FAILURE;
    }

    public enum AuthStatus {
        SUCCESS,
        FAILURE,
        NOT_FOUND
    }

    @AllArgsConstructor
    @EqualsAndHashCode
    private static final class AuthContainer {
        /**
         * Lombok adds null checks for these fields to the generated constructor, so a null
         * argument throws NullPointerException.
         */
        @NonNull
        private final GoogleAuthenticator authenticator;
        @NonNull
        private final String secret;
    }
}
