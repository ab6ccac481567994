package com.tencent.qcloud.tim.push;

/**
 * Stand-in for Tencent TIMPush's TIMPushMessage: one pushed message (the stand-in push service
 * sends none; the app only logs what it gets).
 */
public class TIMPushMessage {
}
