/*
 * Declares no behaviour, only a public static int $stable set to 0.
 */
package com.dratevex.um3.ui.chat.network;

public final class MessageWebsocketManager {
    public static final int $stable = 0;
}
