/*
 * Holds the views of one language row as final public fields. The constructor is the only place
 * they are set, so a row's views stay fixed once it is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of language_item, a language of the language picker with its five level rows (the build named it SettingBinding). */
public final class SettingBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clAdvanced;
    public final ConstraintLayout clBeginner;
    public final ConstraintLayout clElementary;
    public final ConstraintLayout clInfo;
    public final ConstraintLayout clIntermediate;
    public final ConstraintLayout clProficient;
    public final ImageView ivOption;
    public final LinearLayout llLevel;
    public final TextView tvLanguage;
    public final TextView tvNotice;
    public final View vD;

    /**
     * After root, the parameters follow the alphabetical order of the field names, so the six
     * ConstraintLayout arguments run Advanced, Beginner, Elementary, Info, Intermediate,
     * Proficient. Swapping two of them still compiles but binds the wrong view.
     */
    public SettingBinding(ConstraintLayout root, ConstraintLayout clAdvanced, ConstraintLayout clBeginner, ConstraintLayout clElementary, ConstraintLayout clInfo, ConstraintLayout clIntermediate, ConstraintLayout clProficient, ImageView ivOption, LinearLayout llLevel, TextView tvLanguage, TextView tvNotice, View vD) {
        this.root = root;
        this.clAdvanced = clAdvanced;
        this.clBeginner = clBeginner;
        this.clElementary = clElementary;
        this.clInfo = clInfo;
        this.clIntermediate = clIntermediate;
        this.clProficient = clProficient;
        this.ivOption = ivOption;
        this.llLevel = llLevel;
        this.tvLanguage = tvLanguage;
        this.tvNotice = tvNotice;
        this.vD = vD;
    }
}
