/*
 * Runs the real main on two free ports and checks the whole path: the enable event fires, a
 * Telegram POST is answered 200 and reaches its listener, and a VK group_leave POST is answered ok
 * and fires its event. Listeners are registered before main so none of its events are missed.
 */
package ru.zaldetro.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.zaldetro.core.api.event.EventManager;
import ru.zaldetro.core.telegram.event.TelegramBotManagerEnableEvent;
import ru.zaldetro.core.telegram.webhook.event.TelegramUpdateEvent;
import ru.zaldetro.core.vk.callback.event.VkGroupLeaveEvent;

class ZaldeTroCoreTest {

    @Test
    void mainServesBothPorts() throws Exception {
        // The lists are concurrent because listeners add to them from Netty event loop threads
        // while the test thread reads them.
        final List<TelegramBotManagerEnableEvent> enables = new CopyOnWriteArrayList<>();
        final List<TelegramUpdateEvent> updates = new CopyOnWriteArrayList<>();
        final List<VkGroupLeaveEvent> leaves = new CopyOnWriteArrayList<>();
        EventManager.register(TelegramBotManagerEnableEvent.class, enables::add);
        EventManager.register(TelegramUpdateEvent.class, updates::add);
        EventManager.register(VkGroupLeaveEvent.class, leaves::add);
        final int telegramPort = freePort();
        final int vkPort = freePort();

        // main returns only after both servers are bound, so the posts below need no waiting.
        ZaldeTroCore.main(new String[] {String.valueOf(telegramPort), String.valueOf(vkPort)});

        assertNotNull(enables.get(0).getBotManager().getBot());
        // The event fires before the response is written, so updates already holds the update when
        // send returns.
        assertEquals(200, post(telegramPort, "{\"update_id\":5}").statusCode());
        assertEquals(5, updates.get(0).getUpdate().updateId());
        final HttpResponse<String> answer =
                post(vkPort, "{\"type\":\"group_leave\",\"group_id\":3,\"object\":{\"user_id\":7}}");
        assertEquals("ok", answer.body());
        assertEquals(7, leaves.get(0).getMessage().getUserId());
    }

    private static HttpResponse<String> post(int port, String body) throws IOException, InterruptedException {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/"))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Port 0 lets the operating system pick a port; the socket closes at once so that main can
     * bind that number.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
