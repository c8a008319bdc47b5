/*
 * Drives the Telegram webhook pipeline through EmbeddedHttp with no network. It checks that a
 * valid update is answered 200 and delivered once, while bodies that are not updates get 400 and
 * deliver nothing.
 */
package ru.zaldetro.core.telegram.webhook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.zaldetro.core.EmbeddedHttp;
import ru.zaldetro.core.api.event.EventManager;
import ru.zaldetro.core.telegram.TelegramBotManager;
import ru.zaldetro.core.telegram.TelegramBotManagerSettings;
import ru.zaldetro.core.telegram.webhook.event.TelegramUpdateEvent;

class TelegramWebhookHttpHandlerTest {
    /**
     * JUnit builds a new instance for each test, so each test registers its own listener and list;
     * listeners from earlier instances stay registered but fill other lists.
     */
    private final List<TelegramUpdateEvent> events = new CopyOnWriteArrayList<>();
    private final TelegramWebhookChannelInitializer initializer =
            new TelegramWebhookChannelInitializer(new TelegramBotManager(new TelegramBotManagerSettings()));

    TelegramWebhookHttpHandlerTest() {
        EventManager.register(TelegramUpdateEvent.class, events::add);
    }

    @Test
    void updateReachesListenerAndIsAnsweredOk() {
        final String answer = EmbeddedHttp.post(initializer, "{\"update_id\":42,\"message\":{\"message_id\":1,"
                + "\"date\":0,\"chat\":{\"id\":1,\"type\":\"private\"},\"text\":\"hello\"}}");

        assertTrue(answer.startsWith("HTTP/1.1 200 OK"), answer);
        assertEquals(1, events.size());
        assertEquals(42, events.get(0).getUpdate().updateId());
        assertEquals("hello", events.get(0).getUpdate().message().text());
    }

    @Test
    void bodyThatIsNoUpdateIsRefused() {
        assertTrue(EmbeddedHttp.post(initializer, "not json").startsWith("HTTP/1.1 400 Bad Request"));
        // An empty body is refused as well, because it parses to no update.
        assertTrue(EmbeddedHttp.post(initializer, "").startsWith("HTTP/1.1 400 Bad Request"));
        assertTrue(events.isEmpty());
    }
}
