package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK's BaseReq (wechat-sdk-android 6.8.34 is served, but its classes
 * carry no valid Java stack map frames, so the JVM under Robolectric refuses to load them): a
 * request to WeChat, told apart by its transaction.
 */
public abstract class BaseReq {
    public String transaction;
}
