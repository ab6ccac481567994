/*
 * Reacts to an education choice in the edit-profile screen: the tapped tag is passed to the
 * activity's education popup so it can show the new type, then stored in the view model under the
 * education_level profile field, each step being skipped when its target is null.
 */
package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.weight.popupwindow.EduSelectedPopupWindow;
import com.dratevex.um3.weight.popupwindow.adapter.EduSelectAdapter;

import app.auth.GuideViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class EduSelectHandler implements EduSelectAdapter.EduSelectListener {
    public final UserInfoEditActivity activity;

    public EduSelectHandler(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void itemClick(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        EduSelectedPopupWindow eduSelectedPopupWindow = activity.eduPopup;
        if (eduSelectedPopupWindow != null) {
            eduSelectedPopupWindow.upDateEduType(tag);
        }
        GuideViewModel guideViewModel = activity.viewModel;
        if (guideViewModel != null) {
            guideViewModel.fillProfileField("education_level", tag);
        }
    }
}
