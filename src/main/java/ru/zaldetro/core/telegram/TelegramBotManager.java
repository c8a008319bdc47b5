/*
 * Creates one TelegramBot from the settings token in the constructor and exposes it through a
 * Lombok getter; the field never changes.
 */
package ru.zaldetro.core.telegram;

import com.pengrad.telegrambot.TelegramBot;

import lombok.Getter;
import lombok.NonNull;

/**
 * Holds the bot made with the settings' token, through which listeners answer updates; making it
 * calls no server.
 */
public class TelegramBotManager {
    public TelegramBotManager(@NonNull TelegramBotManagerSettings settings) {
        this.bot = new TelegramBot(settings.getToken());
    }

    @Getter
    @NonNull
    private final TelegramBot bot;
}
