/*
 * Callback for the TIM push service, used in two roles. After a successful push registration it
 * requests the registration id with a new kind-0 callback. That callback saves the id to the
 * other_file preferences under registration_id. Errors are logged only for kind 1.
 */
package app.push;

import android.util.Log;

import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.ui.application.ApeApplication;
import com.tencent.qcloud.tim.push.TIMPushCallback;
import com.tencent.qcloud.tim.push.TIMPushManager;

import java.util.HashMap;

public final class RegistrationCallback extends TIMPushCallback {
    // 0: handles the fetched registration id, otherwise: handles the push registration result
    public final int kind;
    public final ApeApplication application;

    public RegistrationCallback(ApeApplication application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public void onError(int code, String desc, Object data) {
        // onError checks for 1 while onSuccess checks for 0, so any kind other than 0 and 1
        // reports errors only through the base class.
        switch (this.kind) {
            case 1:
                super.onError(code, desc, (String) data);
                ApeApplication apeApplication = this.application;
                Log.e(apeApplication.tag, "onError: " + code + ", " + desc + ", " + ((String) data));
                return;
            default:
                super.onError(code, desc, data);
                return;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        switch (this.kind) {
            case 0:
                String registrationId = (String) data;
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("registration_id", registrationId);
                SPUtils.saveDatas(ApeApplication.instance, "other_file", 0, hashMap);
                Log.e(this.application.tag, "onSuccess: " + registrationId);
                return;
            default:
                super.onSuccess((String) data);
                // The id is requested only from this success path, which chains the two roles
                // together.
                TIMPushManager.getInstance().getRegistrationID(new RegistrationCallback(this.application, 0));
                return;
        }
    }
}
