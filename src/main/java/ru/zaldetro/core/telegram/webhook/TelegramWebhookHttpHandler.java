/*
 * Handles one aggregated HTTP request per call. It decodes the body as UTF-8, parses it into an
 * Update, fires the event only for a valid update, and then writes a plain-text answer that closes
 * the connection. The static answer method is also used by the VK callback handler, so any change
 * to it affects both servers.
 */
package ru.zaldetro.core.telegram.webhook;

import com.google.gson.JsonParseException;
import com.pengrad.telegrambot.BotUtils;
import com.pengrad.telegrambot.model.Update;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;

import java.nio.charset.StandardCharsets;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import ru.zaldetro.core.api.event.EventManager;
import ru.zaldetro.core.telegram.TelegramBotManager;
import ru.zaldetro.core.telegram.webhook.event.TelegramUpdateEvent;

/**
 * Reads each webhook request's body as a Telegram Update and fires TelegramUpdateEvent with it;
 * answers 200 OK, or 400 Bad Request and fires nothing when the body is no update.
 */
@AllArgsConstructor
public class TelegramWebhookHttpHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
    @NonNull
    private final TelegramBotManager botManager;

    @Override
    protected void channelRead0(ChannelHandlerContext context, FullHttpRequest request) {
        // An empty body parses to null instead of throwing, so it gets 400 just as malformed JSON
        // does.
        final Update update = parseUpdate(request.content().toString(StandardCharsets.UTF_8));
        // The event fires on the channel's event loop before the answer is written. A slow
        // listener therefore delays the response, and a listener that throws means no answer is
        // written.
        if (update != null) EventManager.fire(new TelegramUpdateEvent(update));
        answer(context, update != null ? HttpResponseStatus.OK : HttpResponseStatus.BAD_REQUEST, "");
    }

    /**
     * Answers with a plain-text body and closes the connection once it is written.
     */
    public static void answer(ChannelHandlerContext context, HttpResponseStatus status, String body) {
        final FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status,
                Unpooled.copiedBuffer(body, StandardCharsets.UTF_8));
        // Content-Length counts bytes, not characters: "ok" gives 2 and an empty body gives 0.
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, "text/plain; charset=UTF-8")
                .setInt(HttpHeaderNames.CONTENT_LENGTH, response.content().readableBytes())
                .set(HttpHeaderNames.CONNECTION, HttpHeaderValues.CLOSE);
        // Closing after each write allows one request per connection, and the Connection: close
        // header tells the client so.
        context.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
    }

    private static Update parseUpdate(String body) {
        // Only JsonParseException maps to null; any other exception from the parser propagates out
        // of channelRead0.
        try {
            return BotUtils.parseUpdate(body);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
