/*
 * Holds the views of one education-level row, stored once by the constructor with no lookup.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of edu_choice_item: one education level, its tick and divider. */
public final class EduChoiceItemBinding {
    public final ConstraintLayout root;
    /**
     * The row binding keeps no selection state, so the code that fills each row decides whether
     * ivSelected shows.
     */
    public final ImageView ivSelected;
    public final TextView tvEdu;
    public final View vD;

    public EduChoiceItemBinding(ConstraintLayout root, ImageView ivSelected, TextView tvEdu, View vD) {
        this.root = root;
        this.ivSelected = ivSelected;
        this.tvEdu = tvEdu;
        this.vD = vD;
    }
}
