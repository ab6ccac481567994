/*
 * Handles the nickname popup on the user edit screen. Confirming a null or whitespace-only name
 * shows a toast; otherwise the name is submitted as the nickname profile field. Dismissing does
 * nothing.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.weight.popupwindow.NickNamePopupWindow;

import app.auth.GuideViewModel;

/**
 * 昵称编辑弹窗点击监听
 */
public final class NickNameSureListener implements NickNamePopupWindow.SureClickListener {
    public final UserInfoEditActivity activity;
    public NickNameSureListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void dismiss() {
    }

    @Override
    public final void sure(String nickname) {

        // The trim serves only the emptiness check. The untrimmed name is what gets submitted, so
        // " Ann " is sent with its spaces.
        if (TextUtils.isEmpty(nickname != null ? kotlin.text.StringsKt.trim(nickname).toString() : null)) {
            ToastUtils toastUtils = activity.toastUtils;
            if (toastUtils != null) {
                toastUtils.shortToast(activity.getActivityContext().getString(R.string.tv_you_can_not_submit_content_whit_null));
            }
        } else {
            GuideViewModel viewModel = activity.viewModel;
            if (viewModel != null) {
                viewModel.fillProfileField("nickname", nickname);
            }
        }
    }
}
