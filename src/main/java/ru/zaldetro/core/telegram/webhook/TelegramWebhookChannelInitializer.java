/*
 * Prepares each new Netty channel for webhook requests. Incoming bytes are decoded as HTTP, merged
 * into complete requests, and then passed to a handler that holds the shared bot manager.
 */
package ru.zaldetro.core.telegram.webhook;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;

import java.beans.ConstructorProperties;

import lombok.NonNull;

import ru.zaldetro.core.console.logging.Tracer;
import ru.zaldetro.core.telegram.TelegramBotManager;

public class TelegramWebhookChannelInitializer extends ChannelInitializer {
    @Override
    protected void initChannel(Channel channel) {
        Tracer.info("Initialising channel for Telegram webhook handling");
        // Order matters: the codec decodes HTTP first, the aggregator merges the parts into one
        // full request, and only then does the webhook handler see it.
        channel.pipeline().addLast("codec", new HttpServerCodec());
        // 512*1024 = 524288 bytes is the largest request content the aggregator will accept.
        channel.pipeline().addLast("aggregator", new HttpObjectAggregator(512*1024));
        channel.pipeline().addLast("webhook", new TelegramWebhookHttpHandler(botManager));
    }

    @ConstructorProperties("botManager")
    public TelegramWebhookChannelInitializer(@NonNull TelegramBotManager botManager) {
        this.botManager = botManager;
    }

    @NonNull
    private final TelegramBotManager botManager;
}
