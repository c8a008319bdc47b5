/*
 * Event carrying the TelegramBotManager instance to listeners. The constructor rejects null
 * through Lombok, and the field is final, so getBotManager always returns the instance given.
 */
package ru.zaldetro.core.telegram.event;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.NonNull;

import ru.zaldetro.core.api.event.ZaldeTroEvent;
import ru.zaldetro.core.telegram.TelegramBotManager;

public class TelegramBotManagerEnableEvent implements ZaldeTroEvent<TelegramBotManagerEnableEvent> {
    @ConstructorProperties("botManager")
    public TelegramBotManagerEnableEvent(@NonNull TelegramBotManager botManager) {
        this.botManager = botManager;
    }

    @Getter
    @NonNull
    private final TelegramBotManager botManager;
}
