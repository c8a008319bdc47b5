/*
 * JSON-backed settings holding one bot token, with a built-in default kept when the no-argument
 * constructor is used.
 */
package ru.zaldetro.core.telegram;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.NonNull;

import ru.zaldetro.core.data.json.AbstractJsonData;

public class TelegramBotManagerSettings extends AbstractJsonData {
    public TelegramBotManagerSettings() {}

    /**
     * Lombok's NonNull makes this constructor throw NullPointerException for a null token.
     */
    @ConstructorProperties("token")
    public TelegramBotManagerSettings(@NonNull String token) {
        this.token = token;
    }

    @Getter
    @NonNull
    private String token = "127345678:Ab7890Ef123456Cd";
}
