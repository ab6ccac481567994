/*
 * Mutable holder for one channel name; the constructor and setter accept any string, including
 * null, without checks.
 */
package com.dratevex.um3.ui.chat.network;

public final class IdentifierInfo {
    private String channel;
    public IdentifierInfo(String channel){
        this.channel=channel;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final void setChannel(String str) {
        this.channel = str;
    }
}
