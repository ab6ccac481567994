package com.tencent.qcloud.tim.push;

/**
 * Stand-in for Tencent TIMPush's TIMPushCallback (com.tencent.timpush is served by no registry here):
 * the result of a push call. Subclasses override what they need.
 */
public abstract class TIMPushCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(int errCode, String errMsg, T data) {
    }
}
