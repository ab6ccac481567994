package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

/** Views of question_item, one suggested question with its example answer (root is also the tap area, container). */
public final class IntroduceBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ConstraintLayout clQues;
    public final TextView tvNotice;
    public final TextView tvQues;

    public IntroduceBinding(ConstraintLayout root, ConstraintLayout clQues, TextView tvNotice, TextView tvQues) {
        this.root = root;
        this.container = root;
        this.clQues = clQues;
        this.tvNotice = tvNotice;
        this.tvQues = tvQues;
    }
}
