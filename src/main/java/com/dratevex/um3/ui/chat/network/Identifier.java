/*
 * Two channel-name strings, ChatChannel and FriendChannel, held as compile-time constants.
 */
package com.dratevex.um3.ui.chat.network;

public final class Identifier {
    private Identifier() {
    }

    public static final Identifier INSTANCE = new Identifier();

    public static final String CHAT_CHANNEL = "ChatChannel";
    public static final String FRIEND_CHANNEL = "FriendChannel";
}
