/*
 * Handles taps on the delete-account screen, with the action number passed at construction
 * choosing the response. Actions 0 and 1 leave the screen. Action 1 also restarts at
 * LaunchActivity once DeleteAccountBooleanCallback has set the activity's isDeleting flag. Action
 * 2 asks the server for a one-time code and action 3 submits it for verification, both through the
 * activity's OtpViewModel, while any other action shows the confirmation popup. A missing
 * appManager, viewModel or binding makes its branch do less or nothing.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.ui.home.view.activity.DeleteAccountActivity;
import com.dratevex.um3.ui.home.view.activity.HomeActivity;
import com.dratevex.um3.ui.home.view.activity.LaunchActivity;
import com.dratevex.um3.ui.home.view.activity.SettingActivity;
import com.dratevex.um3.utils.ParamUtils;
import com.dratevex.um3.weight.popupwindow.DeleteAccountPopupWindow;

import api.ApiService;
import app.auth.OtpViewModel;
import app.auth.ResultCallback;
import app.binding2.DeleteAccountBinding;
import app.ui.handler.ViewActionHandler;
import collection.ParamMap;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final int action;
    public final DeleteAccountActivity activity;

    public DeleteAccountClickListener(DeleteAccountActivity deleteAccountActivity, int action) {
        this.action = action;
        this.activity = deleteAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeleteAccountActivity this$0 = this.activity;
        // Any action outside 0 to 3, for example 4, falls to the default branch and opens the
        // popup.
        switch (this.action) {
            case 0:
                int initial = DeleteAccountActivity.initialValue;
                AppManager appManager = this$0.appManager;
                if (appManager != null) {
                    appManager.finishActivity(this$0);
                    return;
                }
                return;
            case 1:
                // LaunchActivity is started first, then this screen, HomeActivity and
                // SettingActivity are finished, so the user lands on the launch screen instead of
                // returning to home or settings.
                if (this$0.isDeleting) {
                    Context activityContext = this$0.getActivityContext();
                    activityContext.startActivity(new Intent(activityContext, LaunchActivity.class));
                    AppManager appManager2 = this$0.appManager;
                    if (appManager2 != null) {
                        appManager2.finishActivity(this$0);
                    }
                    AppManager appManager3 = this$0.appManager;
                    if (appManager3 != null) {
                        appManager3.finishActivity(HomeActivity.class);
                    }
                    AppManager appManager4 = this$0.appManager;
                    if (appManager4 != null) {
                        appManager4.finishActivity(SettingActivity.class);
                        return;
                    }
                    return;
                }
                // Before deletion this button only finishes the activity, the same as action 0.
                AppManager appManager5 = this$0.appManager;
                if (appManager5 != null) {
                    appManager5.finishActivity(this$0);
                    return;
                }
                return;
            case 2:
                OtpViewModel otpViewModel = this$0.viewModel;
                if (otpViewModel != null) {
                    ApiService apiService = (ApiService) otpViewModel.api.getValue();
                    // The code request passes two ResultCallback instances, tagged 1 and 2, on the
                    // view model; verification below passes only one, tagged 3.
                    BaseSubscriber subscriber = new BaseSubscriber<>(Utils.context, new ResultCallback(otpViewModel, 1),
                            new ResultCallback(otpViewModel, 2));
                    // The code request carries no fields of its own, so convertParam is given
                    // null.
                    ParamMap params = ParamUtils.convertParam(null);
                    apiService.sendOtpCode(subscriber, params);
                    return;
                }
                return;
            case 3:
                // When phone is null or empty no verification request is sent at all.
                if (!TextUtils.isEmpty(this$0.phone)) {
                    OtpViewModel otpViewModel2 = this$0.viewModel;
                    if (otpViewModel2 != null) {
                        String otpCode = this$0.phone;
                        // The value held in phone goes under otp_code before convertParam prepares
                        // the map for verifyDeleteCode.
                        ParamMap codeParams = new ParamMap(0);
                        codeParams.put("otp_code", otpCode);
                        ApiService apiService2 = (ApiService) otpViewModel2.api.getValue();
                        BaseSubscriber subscriber2 = new BaseSubscriber<>(Utils.context, new ResultCallback(otpViewModel2, 3));
                        ParamMap convertedParams = ParamUtils.convertParam(codeParams);
                        apiService2.verifyDeleteCode(subscriber2, convertedParams);
                        return;
                    }
                    return;
                }
                return;
            default:
                // The popup is built only on the first tap and kept on the activity, so later taps
                // reuse the same window and handler.
                if (this$0.popupWindow == null) {
                    Context activityContext2 = this$0.getActivityContext();
                    this$0.popupWindow = new DeleteAccountPopupWindow(activityContext2, new ViewActionHandler(12, this$0));
                }
                DeleteAccountPopupWindow deleteAccountPopupWindow = this$0.popupWindow;
                if (deleteAccountPopupWindow != null) {
                    // The title view anchors the popup; without a binding the anchor stays null
                    // and show receives null.
                    TextView anchor = null;
                    DeleteAccountBinding deleteAccountBinding = this$0.binding;
                    if (deleteAccountBinding != null) {
                        anchor = deleteAccountBinding.includeTop.tvTitle;
                    }
                    deleteAccountPopupWindow.show(anchor);
                    return;
                }
                return;
        }
    }
}
