/*
 * Application-wide activity callback that counts started-but-not-stopped activities to flip the
 * app's foreground flag. It also pads the navigation bar for the picture selector's activities.
 * When HomeActivity is created and a stored first_pup value is non-empty, it performs deferred
 * UMeng, push and WeChat setup. Only the create, start and stop callbacks do work; the rest just
 * reject null arguments.
 */
package app.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.home.view.activity.HomeActivity;
import com.dratevex.um3.utils.AppStatusManager;
import com.dratevex.um3.utils.NavigationBarUtil;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.umeng.commonsdk.UMConfigure;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; it falls back to 0
     * once every started activity has been stopped.
     */
    public int activityCount;
    public final ApeApplication application;

    public ActivityLifecycleTracker(ApeApplication apeApplication) {
        this.application = apeApplication;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean isSupporterActivity = activity instanceof PictureSelectorSupporterActivity;
        ApeApplication apeApplication = this.application;
        if (isSupporterActivity || (activity instanceof PictureSelectorTransparentActivity)) {
            NavigationBarUtil.INSTANCE.applyNavigationBarPadding(activity);
        }
        if (activity instanceof HomeActivity) {
            Context context = apeApplication.getApplicationContext();
            String key = "first_pup";
            // Reads first_pup from the other_file preferences on each HomeActivity creation and
            // stores it on the application even when it is empty.
            String datas = SPUtils.getDatas(context, "other_file", 0, key);
            apeApplication.firstPup = datas;
            // umengInitialized keeps the setup to at most once per application instance, and it
            // runs only once first_pup has been saved; until then each HomeActivity creation
            // checks again.
            if (!apeApplication.umengInitialized && !TextUtils.isEmpty(datas)) {
                UMConfigure.submitPolicyGrantResult(apeApplication.getApplicationContext(), true);
                String baseUrl = ApiHelper.baseUrl;
                UMConfigure.setLogEnabled(false);
                UMConfigure.init(apeApplication.getApplicationContext(), 1, "");
                apeApplication.initPushAndWeChat();
                // The flag is set last, so if any earlier step throws, the next HomeActivity
                // creation tries the whole setup again.
                apeApplication.umengInitialized = true;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int count = this.activityCount + 1;
        this.activityCount = count;
        // Only the 0-to-1 transition reports foreground, so moving between activities, where the
        // new one starts before the old one stops, leaves the flag alone.
        if (count == 1) {
            AppStatusManager.INSTANCE.setForeground(true);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int count = this.activityCount - 1;
        this.activityCount = count;
        if (count == 0) {
            // A count of 0 means no started activity remains, so the app is reported as
            // background.
            AppStatusManager.INSTANCE.setForeground(false);
        }
    }
}
