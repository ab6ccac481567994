package com.tencent.qcloud.tim.push;

/**
 * Stand-in for Tencent TIMPush's TIMPushListener: hears pushed messages and notification taps.
 */
public abstract class TIMPushListener {
    public void onRecvPushMessage(TIMPushMessage message) {
    }

    /** ext is the payload the notification carried. */
    public void onNotificationClicked(String ext) {
    }
}
