/*
 * Answers the first-run privacy popup on the launch screen. Agreeing reports the grant to
 * UMConfigure and initializes it. It then saves a marker under "first_pup" in the "other_file"
 * preferences, opens LoginActivity with AUTO_SELECT set to true, and finishes through the
 * AppManager. Declining clears the app's static session key and token, then exits the app through
 * the AppManager.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.base.EdgeToEdgeBaseActivity;
import com.dratevex.um3.ui.home.view.activity.LaunchActivity;
import com.dratevex.um3.ui.home.view.activity.LoginActivity;
import com.dratevex.um3.weight.popupwindow.FirstPrivacyPopupWindow;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

public final class LaunchPrivacyListener implements FirstPrivacyPopupWindow.SureClickListener {
    public final Context context;
    public final LaunchActivity launchActivity;

    public LaunchPrivacyListener(LaunchActivity launchActivity, Context context) {
        this.launchActivity = launchActivity;
        this.context = context;
    }

    @Override
    public final void agree() {
        // The grant is submitted before init is called, and both calls use the application context
        // rather than the activity.
        UMConfigure.submitPolicyGrantResult(this.launchActivity.getApplicationContext(), true);
        UMConfigure.init(this.launchActivity.getApplicationContext(), 1, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("first_pup", "First show pup = true");
        SPUtils.saveDatas(this.context, "other_file", 0, map);
        Bundle bundle = new Bundle();
        bundle.putBoolean("AUTO_SELECT", true);
        Intent intent = new Intent(this.context, LoginActivity.class);
        intent.putExtras(bundle);
        // With a null context the login screen is not started, but the finish step below still
        // runs.
        Context context = this.context;
        if (context != null) {
            context.startActivity(intent);
        }
        AppManager appManager = this.launchActivity.appManager;
        if (appManager != null) {
            appManager.finishActivity();
        }
    }

    @Override
    public final void disagree() {
        // The session values are cleared before the exit call.
        ApeApplication.sessionKey = null;
        ApeApplication.sessionToken = null;
        EdgeToEdgeBaseActivity edgeToEdgeBaseActivity = this.launchActivity;
        AppManager appManager = edgeToEdgeBaseActivity.appManager;
        if (appManager != null) {
            appManager.AppExit(edgeToEdgeBaseActivity);
        }
    }
}
