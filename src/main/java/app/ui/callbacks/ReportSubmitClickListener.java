/*
 * Handles the report screen's buttons by mode. Mode 0 closes the screen through the activity's
 * manager, and any other mode validates and submits the report. Validation runs in order:
 * description text, at least one reason, then at least one content type. It stops at the first
 * failure with a toast. A report is sent only when a target user uuid is present. The fields go
 * into a parameter map, which is converted and serialized to JSON with the view model's Gson. It
 * is then posted through the view model's API service, and a subscriber tied to the view model
 * handles the reply.
 */
package app.ui.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.ReportActivity;
import com.dratevex.um3.utils.ParamUtils;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import api.ApiService;
import app.auth.TaskDispatcher;
import app.auth.UserProfileViewModel;

/**
 * Report submission click
 * 举报提交相关点击监听
 */
public final class ReportSubmitClickListener implements View.OnClickListener {

    public final int mode;

    public final ReportActivity activity;

    public ReportSubmitClickListener(ReportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // With no manager, the click leaves the screen open.
                if (activity.appManager != null) {
                    activity.appManager.finishActivity(activity);
                }
                break;
            }
            default: {
                if (TextUtils.isEmpty(activity.reportContent)) {
                    ToastUtils toastUtils = activity.toastUtils;
                    if (toastUtils != null) {
                        toastUtils.shortToast(activity.getActivityContext().getString(R.string.tv_plz_input_report_content));
                    }
                } else if (activity.selectedReasons.isEmpty()) {
                    ToastUtils toastUtils2 = activity.toastUtils;
                    if (toastUtils2 != null) {
                        toastUtils2.shortToast(activity.getActivityContext().getString(R.string.tv_plz_choice_report_reasens));
                    }
                } else if (activity.selectedContents.isEmpty()) {
                    ToastUtils toastUtils3 = activity.toastUtils;
                    if (toastUtils3 != null) {
                        toastUtils3.shortToast(activity.getString(R.string.tv_plz_choice_report_type));
                    }
                } else if (!TextUtils.isEmpty(activity.userUuid)) {
                    // REPORT
                    UserProfileViewModel reportViewModel = activity.viewModel;
                    if (reportViewModel != null) {
                        String userId = activity.userUuid;
                        // Both values were checked non-empty above, so these non-null assertions
                        // hold at this point.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(userId);
                        String desc = activity.reportContent;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(desc);
                        collection.ParamMap param = new collection.ParamMap(0);
                        param.put("user_uuid", userId);
                        param.put("reasons", activity.selectedReasons);
                        param.put("description", desc);
                        param.put("content_types", activity.selectedContents);

                        RequestBody.Companion companion = RequestBody.Companion;
                        // The map goes through ParamUtils.convertParam before Gson serializes it,
                        // and the JSON is sent as an application/json body.
                        String json = ((Gson)reportViewModel.gson.getValue()).toJson(ParamUtils.convertParam(param));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                        RequestBody requestBody = companion.create(json, MediaType.Companion.parse("application/json"));
                        // The subscriber gets the application context and a dispatcher bound to
                        // the view model, so the reply is handled there rather than in this
                        // listener.
                        BaseSubscriber baseSubscriber2 = new BaseSubscriber<>(Utils.context, new TaskDispatcher(2, reportViewModel));
                        ((ApiService)reportViewModel.userApi.getValue()).report(baseSubscriber2, requestBody);
                    }
                }
            }
        }
    }
}
