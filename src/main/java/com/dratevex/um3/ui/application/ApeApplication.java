package com.dratevex.um3.ui.application;

import android.app.Application;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.um3.ui.chat.entity.Settings;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.push.TIMPushManager;

import app.push.ActivityLifecycleTracker;
import app.push.NotificationListener;
import app.push.RegistrationCallback;

import java.util.LinkedHashMap;

/**
 * The application: holds the app-wide state that the screens share.
 */
public class ApeApplication extends Application {
    public static ApeApplication instance;
    public static AppManager appManager;
    /** Invite data shown on the start screens; cleared on back. */
    public static String sessionToken;
    public static String sessionKey;
    /** Greetings left today on the square. */
    public static int launchCount;
    public static int nightMode;
    /** The chat id of the chat screen that is open, or null. */
    public static Long lastActiveTime;
    /** Chat settings by chat id, loaded by the chat settings screen. */
    public static LinkedHashMap<Long, Settings> cacheMap = new LinkedHashMap<>();
    /** The WeChat API, made by initPushAndWeChat; null before. */
    public static IWXAPI wxApi;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final int TIM_PUSH_SDK_APP_ID = 0;
    private static final String TIM_PUSH_APP_KEY = "YOUR_TIM_PUSH_APP_KEY";
    public final String tag = "ApeApplication";
    /** The stored first_pup (privacy consent) value, read when HomeActivity starts. */
    public String firstPup;
    /** Set once Umeng, push and WeChat are set up after consent. */
    public boolean umengInitialized;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appManager = AppManager.getAppManager();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    /** Registers for push (the id lands in SP other_file/registration_id) and with WeChat. */
    public void initPushAndWeChat() {
        TIMPushManager.getInstance().registerPush(this, TIM_PUSH_SDK_APP_ID, TIM_PUSH_APP_KEY, new RegistrationCallback(this, 1));
        TIMPushManager.getInstance().addPushListener(new NotificationListener(this));
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }
}
