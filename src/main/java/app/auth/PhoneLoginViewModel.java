/*
 * Runs the phone login flow: it requests an OTP, checks it to log in, and toggles the user's
 * hide-from-square flag. All three calls go through one lazily built ApiService. Each call wraps
 * its listener in a BaseSubscriber. Only the login call shows a loading dialog.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.utils.ParamUtils;

import api.ApiService;

import kotlin.Lazy;

import listeners.SimpleNextListener;

import kotlin.LazyKt;

import collection.ParamMap;

public final class PhoneLoginViewModel extends ViewModel {
    private final Lazy api = LazyKt.lazy(new AppInfoProvider(19));
    public final MutableLiveData sendCodeResult = new MutableLiveData();
    public final MutableLiveData loginResult = new MutableLiveData();
    public final MutableLiveData hideResult = new MutableLiveData();
    public final MutableLiveData logoutResult = new MutableLiveData();
    public final MutableLiveData codeResult = new MutableLiveData();

    /**
     * The ApiService is created on its first call. Every later call returns that same instance.
     */
    public final ApiService getApi() {
        return (ApiService) api.getValue();
    }

    /**
     * Sends areaCode under "code", phoneNum under "phone_number" and otpCode under "otp_code". It
     * reads the stored registration_id from "other_file" and adds it only when that value is
     * non-empty.
     */
    public final void login(String areaCode, String otpCode, String phoneNum) {
        String registrationId = SPUtils.getDatas(Utils.context, "other_file", 0, "registration_id");
        ParamMap param = new ParamMap(0);
        param.put("code", areaCode);
        param.put("phone_number", phoneNum);
        param.put("otp_code", otpCode);
        if (registrationId != null && registrationId.length() != 0) {
            param.put("registration_id", registrationId);
        }
        BaseSubscriber.openCurrentLoadingDialog();
        ApiService api = getApi();
        // There is only a success listener, kind 4, so no error listener is given for login.
        api.verifyOtp(new BaseSubscriber<>(Utils.context, new UserActionListener(this, 4)), ParamUtils.convertParam(param));
    }

    /**
     * Sends only the area code and number. Success goes to kind 2, failure to kind 3, and no
     * dialog is opened.
     */
    public final void sendCode(String areaCode, String phoneNum) {
        ParamMap param = new ParamMap(0);
        param.put("code", areaCode);
        param.put("phone_number", phoneNum);
        ApiService api = getApi();
        api.sendOtp(new BaseSubscriber<>(Utils.context, new UserActionListener(this, 2), new UserActionListener(this, 3)), ParamUtils.convertParam(param));
    }

    public final void setHideFromSquare(boolean hide) {
        ParamMap param = new ParamMap(0);
        param.put("hide_from_square", hide);
        // Closes any open loading dialog before the request. The result goes only to
        // SimpleNextListener kind 2.
        BaseSubscriber.closeCurrentLoadingDialog();
        ApiService api = getApi();
        api.setHideFromSquare(new BaseSubscriber<>(Utils.context, new SimpleNextListener(2)), ParamUtils.convertParam(param));
    }
}
