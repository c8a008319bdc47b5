/*
 * Event wrapping one Telegram Update. The constructor rejects null through Lombok, and the final
 * field keeps the same update for the event's whole lifetime.
 */
package ru.zaldetro.core.telegram.webhook.event;

import com.pengrad.telegrambot.model.Update;

import java.beans.ConstructorProperties;

import lombok.NonNull;

import ru.zaldetro.core.api.event.ZaldeTroEvent;

public class TelegramUpdateEvent implements ZaldeTroEvent<TelegramUpdateEvent> {
    @ConstructorProperties("update")
    public TelegramUpdateEvent(@NonNull Update update) {
        this.update = update;
    }

    @NonNull
    public Update getUpdate() {
        return update;
    }

    @NonNull
    private final Update update;
}
