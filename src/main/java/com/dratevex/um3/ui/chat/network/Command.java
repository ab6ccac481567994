/*
 * Two command-name strings, subscribe and message, held as compile-time constants.
 */
package com.dratevex.um3.ui.chat.network;

public final class Command {
    private Command() {
    }

    public static final Command INSTANCE = new Command();

    public static final String SUBSCRIBE = "subscribe";
    public static final String MESSAGE = "message";
}
