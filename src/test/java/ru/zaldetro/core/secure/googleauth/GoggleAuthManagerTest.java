/*
 * Creates a key for one AuthId, computes its current code with GoogleAuthenticator, and checks all
 * three outcomes of auth.
 */
package ru.zaldetro.core.secure.googleauth;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.warrenstrange.googleauth.GoogleAuthenticator;
import org.junit.jupiter.api.Test;

class GoggleAuthManagerTest {

    @Test
    void checksCodesAgainstTheSecretOfTheId() {
        final GoggleAuthManager manager = new GoggleAuthManager();
        final String secret = manager.newKey(new AuthId(7));
        final int code = new GoogleAuthenticator().getTotpPassword(secret);

        // A new AuthId with the same id finds the key, because AuthId equality is by value.
        assertEquals(GoggleAuthManager.AuthStatus.SUCCESS, manager.auth(new AuthId(7), code));
        // Adding 500000 modulo 1000000 always gives a different six-digit code: 123456 becomes
        // 623456, and 700000 becomes 200000.
        assertEquals(GoggleAuthManager.AuthStatus.FAILURE, manager.auth(new AuthId(7), (code + 500000) % 1000000));
        assertEquals(GoggleAuthManager.AuthStatus.NOT_FOUND, manager.auth(new AuthId(8), code));
    }
}
