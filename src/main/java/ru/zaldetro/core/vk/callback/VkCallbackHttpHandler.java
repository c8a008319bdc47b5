/*
 * Decodes each request body, checks that it is a JSON object with a type, and lets the shared
 * VkCallbackApi dispatch it. The boolean result picks the answer, which is written through the
 * Telegram handler's answer method.
 */
package ru.zaldetro.core.vk.callback;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.vk.api.sdk.callback.CallbackApi;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpResponseStatus;

import java.nio.charset.StandardCharsets;

import ru.zaldetro.core.telegram.webhook.TelegramWebhookHttpHandler;

/**
 * Hands each callback request's body to VkCallbackApi and answers "ok", as VK expects; a body that
 * is no callback is answered 400 Bad Request and fires nothing.
 */
public class VkCallbackHttpHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
    /**
     * One static instance serves every connection and every event loop thread.
     */
    private static final CallbackApi CALLBACK_API = new VkCallbackApi();

    @Override
    protected void channelRead0(ChannelHandlerContext context, FullHttpRequest request) {
        if (parse(request.content().toString(StandardCharsets.UTF_8))) {
            TelegramWebhookHttpHandler.answer(context, HttpResponseStatus.OK, "ok");
        } else {
            TelegramWebhookHttpHandler.answer(context, HttpResponseStatus.BAD_REQUEST, "");
        }
    }

    /**
     * False for an empty body, one that is not a JSON object, or one with no known "type".
     */
    private boolean parse(String body) {
        final JsonElement json;
        try {
            // An empty body does not throw here; it yields JsonNull, which the isJsonObject check
            // below then rejects.
            json = JsonParser.parseString(body);
        } catch (JsonParseException e) {
            return false;
        }
        // The checks run left to right and stop at the first false. Example: {"group_id":3} has no
        // type, so CallbackApi.parse is never called and the answer is 400.
        return json.isJsonObject() && json.getAsJsonObject().has("type")
                && CALLBACK_API.parse(json.getAsJsonObject());
    }
}
