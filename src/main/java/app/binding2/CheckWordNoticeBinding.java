package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of check_word_notice_pup, the hint bubble of CheckWordNoticePopup. */
public final class CheckWordNoticeBinding {
    public final ConstraintLayout root;

    public CheckWordNoticeBinding(ConstraintLayout root) {
        this.root = root;
    }
}
