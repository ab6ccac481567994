package app.layout;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding shared by two screens, in the order their layouts list the views: report_ac
 * (btn_finish, et_content, fgl_reason, fgl_report, in_top) and photo_show_ac (btn_change,
 * btn_delete, in_top, ph_view, tv_notice).
 */
public final class LayoutBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final View secondView;
    public final Object thirdView;
    public final View fourthView;
    public final Object fifthView;

    public LayoutBinding(ConstraintLayout root, Button button, View secondView, Object thirdView, View fourthView,
            Object fifthView) {
        this.root = root;
        this.button = button;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }
}
