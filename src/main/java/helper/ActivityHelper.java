package helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of collect_sentence_item: the sentence, where it came from, the date and the delete button. */
public final class ActivityHelper {
    public final int kind;
    public final View root;
    public final ImageView deleteIcon;
    public final TextView date;
    public final TextView from;
    public final TextView sentence;

    public ActivityHelper(ConstraintLayout root, ImageView deleteIcon, TextView date, TextView from, TextView sentence, int kind) {
        this.kind = kind;
        this.root = root;
        this.deleteIcon = deleteIcon;
        this.date = date;
        this.from = from;
        this.sentence = sentence;
    }
}
