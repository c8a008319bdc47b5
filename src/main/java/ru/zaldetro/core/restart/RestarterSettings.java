/*
 * Restart settings stored as JSON data: a command array, extra arguments and a working path, each
 * with a default kept by the no-argument constructor.
 */
package ru.zaldetro.core.restart;

import java.beans.ConstructorProperties;

import lombok.Getter;

import ru.zaldetro.core.data.json.AbstractJsonData;

public class RestarterSettings extends AbstractJsonData {
    public RestarterSettings() {}

    /**
     * The property names tell bean-aware deserializers which constructor parameter receives each
     * value, matched by position.
     */
    @ConstructorProperties({"commands", "arguments", "path"})
    public RestarterSettings(String[] commands, String[] arguments, String path) {
        this.commands = commands;
        this.arguments = arguments;
        this.path = path;
    }

    /**
     * Default runs start.sh through /bin/sh -c.
     */
    @Getter
    private String[] commands = {"/bin/sh", "-c","start.sh"};

    @Getter
    private String[] arguments = new String[0];

    @Getter
    private String path = "";
}
