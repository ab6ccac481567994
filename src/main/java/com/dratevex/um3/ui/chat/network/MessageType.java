/*
 * Compile-time string constants naming message types: five media and system kinds plus tip and
 * tip_failed; compare stored values with equals, not ==.
 */
package com.dratevex.um3.ui.chat.network;

public final class MessageType {
    private MessageType() {
    }

    public static final MessageType INSTANCE = new MessageType();

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_SYSTEM = "system";

    public static final String TYPE_TIP = "tip";
    public static final String TYPE_TIP_FAILED = "tip_failed";
}
