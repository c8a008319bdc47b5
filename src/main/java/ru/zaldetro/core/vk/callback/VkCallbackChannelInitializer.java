/*
 * Runs once per accepted connection: it logs, then adds three handlers in order. The codec must
 * come before the aggregator, which must come before the handler that expects FullHttpRequest.
 */
package ru.zaldetro.core.vk.callback;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;

import ru.zaldetro.core.console.logging.Tracer;

/**
 * Builds each VK callback connection's pipeline: HTTP codec, aggregator, then the callback handler.
 */
public class VkCallbackChannelInitializer extends ChannelInitializer<Channel> {
    @Override
    protected void initChannel(Channel channel) {
        Tracer.info("Initialising channel for VK-Callback handling");
        // 512 * 1024 = 524288 bytes is the largest body the aggregator assembles; a larger request
        // never reaches the callback handler.
        channel.pipeline().addLast("codec", new HttpServerCodec())
                .addLast("aggregator", new HttpObjectAggregator(512 * 1024))
                .addLast("callback", new VkCallbackHttpHandler());
    }
}
