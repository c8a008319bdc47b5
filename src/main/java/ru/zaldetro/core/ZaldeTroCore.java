/*
 * Reads the Telegram settings, builds the bot manager and announces it through EventManager, then
 * binds two HTTP servers that share one NioEventLoopGroup. The order matters: the enable event
 * fires on the main thread before either port is bound, so its listeners finish before any update
 * can arrive. Each bind blocks until it is done, so if the first port fails, the second is never
 * tried.
 */
package ru.zaldetro.core;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.io.IOException;
import java.nio.file.Path;

import ru.zaldetro.core.api.event.EventManager;
import ru.zaldetro.core.console.logging.Tracer;
import ru.zaldetro.core.data.json.AbstractJsonData;
import ru.zaldetro.core.telegram.TelegramBotManager;
import ru.zaldetro.core.telegram.TelegramBotManagerSettings;
import ru.zaldetro.core.telegram.event.TelegramBotManagerEnableEvent;
import ru.zaldetro.core.telegram.webhook.TelegramWebhookChannelInitializer;
import ru.zaldetro.core.vk.callback.VkCallbackChannelInitializer;

/**
 * Starts the service: the bot manager from telegram.json, then the Telegram webhook and VK callback
 * HTTP servers on the ports given as arguments (8080 and 8081 by default). Returns once both are
 * bound; they run until the process is stopped.
 */
public final class ZaldeTroCore {

    public static void main(String[] args) throws IOException, InterruptedException {
        final TelegramBotManagerSettings settings =
                AbstractJsonData.read(Path.of("telegram.json"), TelegramBotManagerSettings.class);
        final TelegramBotManager botManager = new TelegramBotManager(settings);
        EventManager.fire(new TelegramBotManagerEnableEvent(botManager));

        final EventLoopGroup group = new NioEventLoopGroup();
        // Example: the arguments {"9000"} give Telegram port 9000 and VK port 8081. A non-numeric
        // argument throws NumberFormatException before its own server binds.
        bind(group, new TelegramWebhookChannelInitializer(botManager), "Telegram webhook",
                args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        bind(group, new VkCallbackChannelInitializer(), "VK callback",
                args.length > 1 ? Integer.parseInt(args[1]) : 8081);
    }

    private static void bind(EventLoopGroup group, ChannelInitializer<?> initializer, String name, int port)
            throws InterruptedException {
        // sync() waits for the bind to finish and rethrows its failure, such as a port that is
        // already in use.
        new ServerBootstrap().group(group).channel(NioServerSocketChannel.class).childHandler(initializer)
                .bind(port).sync();
        Tracer.info(name + " listens on port " + port);
    }

    private ZaldeTroCore() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
