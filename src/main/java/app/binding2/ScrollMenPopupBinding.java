/*
 * Holds the copy menu's views as public final fields, set one to one by the constructor, which
 * does no lookup or checks.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of scroll_men_popup, the copy menu of MenuPopupWindow. */
public final class ScrollMenPopupBinding {
    public final ConstraintLayout root;
    public final TextView tvCheck;
    public final TextView tvCopyOriginal;
    public final TextView tvCopySelected;
    public final TextView tvCopyTrans;
    /**
     * By name, dividers exist for check, original and translation, and tvCopySelected has none of
     * its own.
     */
    public final View vdCheck;
    public final View vdOriginal;
    public final View vdTrans;

    /**
     * The four TextViews and three Views each come in a row, so argument order must follow the
     * fields.
     */
    public ScrollMenPopupBinding(ConstraintLayout root, TextView tvCheck, TextView tvCopyOriginal, TextView tvCopySelected,
            TextView tvCopyTrans, View vdCheck, View vdOriginal, View vdTrans) {
        this.root = root;
        this.tvCheck = tvCheck;
        this.tvCopyOriginal = tvCopyOriginal;
        this.tvCopySelected = tvCopySelected;
        this.tvCopyTrans = tvCopyTrans;
        this.vdCheck = vdCheck;
        this.vdOriginal = vdOriginal;
        this.vdTrans = vdTrans;
    }
}
