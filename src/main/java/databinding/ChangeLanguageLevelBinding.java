/*
 * Holds the views of a language-level chooser: a root, a cancel button, a title, and five levels
 * (beginner, elementary, intermediate, advanced, proficient), each with a row container, an image
 * and a label. The constructor only stores the references in public final fields, so callers
 * receive ready views and wire clicks and visibility on them.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of change_language_level_pop: the five level rows (row, tick, label), the title and cancel. */
public final class ChangeLanguageLevelBinding {
    public final ConstraintLayout root;
    public final Button btnCancel;
    public final ConstraintLayout clAdvanced;
    public final ConstraintLayout clBeginner;
    public final ConstraintLayout clElementary;
    public final ConstraintLayout clIntermediate;
    public final ConstraintLayout clProficient;
    public final ImageView ivBeginner;
    public final ImageView ivElementary;
    public final ImageView ivIntermediate;
    public final ImageView ivAdvanced;
    public final ImageView ivProficient;
    public final TextView tvBeginner;
    public final TextView tvElementary;
    public final TextView tvIntermediate;
    public final TextView tvAdvanced;
    public final TextView tvProficient;
    public final TextView tvTitle;

    /**
     * The parameter order is uneven: the five row containers go alphabetically, advanced first,
     * while the images and labels go from beginner to proficient. Callers must follow this exact
     * order, because all five of each kind share a type and a swapped argument still compiles.
     */
    public ChangeLanguageLevelBinding(ConstraintLayout root, Button btnCancel, ConstraintLayout clAdvanced,
            ConstraintLayout clBeginner, ConstraintLayout clElementary, ConstraintLayout clIntermediate,
            ConstraintLayout clProficient, ImageView ivBeginner, ImageView ivElementary, ImageView ivIntermediate,
            ImageView ivAdvanced, ImageView ivProficient, TextView tvBeginner, TextView tvElementary,
            TextView tvIntermediate, TextView tvAdvanced, TextView tvProficient, TextView tvTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.clAdvanced = clAdvanced;
        this.clBeginner = clBeginner;
        this.clElementary = clElementary;
        this.clIntermediate = clIntermediate;
        this.clProficient = clProficient;
        this.ivBeginner = ivBeginner;
        this.ivElementary = ivElementary;
        this.ivIntermediate = ivIntermediate;
        this.ivAdvanced = ivAdvanced;
        this.ivProficient = ivProficient;
        this.tvBeginner = tvBeginner;
        this.tvElementary = tvElementary;
        this.tvIntermediate = tvIntermediate;
        this.tvAdvanced = tvAdvanced;
        this.tvProficient = tvProficient;
        this.tvTitle = tvTitle;
    }
}
