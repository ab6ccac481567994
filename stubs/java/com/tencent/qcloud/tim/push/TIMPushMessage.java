package com.tencent.qcloud.tim.push;

/**
 * Stand-in for Tencent TIMPush's TIMPushMessage: one pushed message.
 */
public class TIMPushMessage {
    public String title;
    public String desc;
    public String ext;
}
