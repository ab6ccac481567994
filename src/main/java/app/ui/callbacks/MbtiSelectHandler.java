/*
 * Reacts to an MBTI choice in the edit-profile screen: a null tag is rejected, then the tag
 * updates the activity's MBTI popup and is stored in the view model under the mbti_type field,
 * each step skipped when its target is null.
 */
package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.weight.popupwindow.MBTIChoicePopupWindow;
import com.dratevex.um3.weight.popupwindow.adapter.MbtiInnerAdapter;

import app.auth.GuideViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MbtiSelectHandler implements MbtiInnerAdapter.MbtiSelectListener {
    public final UserInfoEditActivity activity;

    public MbtiSelectHandler(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void itemClick(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        MBTIChoicePopupWindow mBTIChoicePopupWindow = activity.mbtiPopup;
        if (mBTIChoicePopupWindow != null) {
            mBTIChoicePopupWindow.upDateMbti(tag);
        }
        GuideViewModel guideViewModel = activity.viewModel;
        if (guideViewModel != null) {
            guideViewModel.fillProfileField("mbti_type", tag);
        }
    }
}
