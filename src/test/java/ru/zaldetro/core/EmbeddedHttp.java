/*
 * Feeds a hand-built POST through an EmbeddedChannel set up by the given handler, then joins every
 * outbound buffer, headers and body, into one string.
 */
package ru.zaldetro.core;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.embedded.EmbeddedChannel;

import java.nio.charset.StandardCharsets;

/**
 * Test helper: writes a raw HTTP POST into a pipeline and gives back the raw answer.
 */
public final class EmbeddedHttp {

    public static String post(ChannelHandler initializer, String body) {
        final EmbeddedChannel channel = new EmbeddedChannel(initializer);
        final byte[] content = body.getBytes(StandardCharsets.UTF_8);
        // Content-Length is the UTF-8 byte count, so a body with non-ASCII text still matches its
        // header; "é" alone counts as 2.
        final String head = "POST / HTTP/1.1\r\nHost: localhost\r\nContent-Length: " + content.length + "\r\n\r\n";
        channel.writeInbound(Unpooled.wrappedBuffer(head.getBytes(StandardCharsets.UTF_8), content));
        final StringBuilder answer = new StringBuilder();
        // Each outbound buffer is released after it is copied; the loop ends when the channel has
        // nothing left to read.
        for (ByteBuf part; (part = channel.readOutbound()) != null; part.release()) {
            answer.append(part.toString(StandardCharsets.UTF_8));
        }
        return answer.toString();
    }

    private EmbeddedHttp() {
    }
}
