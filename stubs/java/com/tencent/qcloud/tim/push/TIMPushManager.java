package com.tencent.qcloud.tim.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Tencent TIMPush's TIMPushManager. No push service runs here: registering hands back a
 * registration id made on this device, and {@link #clickNotification} raises a notification tap
 * for the registered listeners, as the service would when the user taps a push.
 */
public class TIMPushManager {
    private static final TIMPushManager INSTANCE = new TIMPushManager();
    private final List<TIMPushListener> listeners = new ArrayList<>();
    private String registrationId;

    public static TIMPushManager getInstance() {
        return INSTANCE;
    }

    public void registerPush(Context context, int sdkAppId, String appKey, TIMPushCallback callback) {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void getRegistrationID(TIMPushCallback callback) {
        if (registrationId == null) {
            callback.onError(-1, "not registered", null);
        } else {
            callback.onSuccess(registrationId);
        }
    }

    public void addPushListener(TIMPushListener listener) {
        listeners.add(listener);
    }

    /** Not in the SDK: stands for the user tapping a notification whose payload is ext. */
    public void clickNotification(String ext) {
        for (TIMPushListener listener : new ArrayList<>(listeners)) {
            listener.onNotificationClicked(ext);
        }
    }
}
