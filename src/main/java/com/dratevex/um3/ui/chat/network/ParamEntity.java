/*
 * Mutable holder for three strings: a command, an identifier and a data payload. The constructor
 * takes them as command, identifier, data, which differs from field declaration order, so
 * positional callers must follow the constructor.
 */
package com.dratevex.um3.ui.chat.network;

public final class ParamEntity {
    private String command;
    private String data;
    private String identifier;

    public ParamEntity(String command, String identifier, String data) {
        this.command = command;
        this.identifier = identifier;
        this.data = data;
    }

    public final String getCommand() {
        return this.command;
    }

    public final String getData() {
        return this.data;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final void setCommand(String str) {
        this.command = str;
    }

    public final void setData(String str) {
        this.data = str;
    }

    public final void setIdentifier(String str) {
        this.identifier = str;
    }
}
