/*
 * Holds the filter screen's views as public final fields, set one to one by the constructor with
 * no lookup of its own.
 */
package app.binding2;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;
import com.jaygoo.widget.RangeSeekBar;

import app.ui.row.IncludeTopBinding;

/** The views of square_filter_ac: age range, gender boxes, languages, MBTI groups, reset / confirm. */
public final class SquareFilterBinding {
    public final ConstraintLayout root;
    public final Button btnLeft;
    public final Button btnRight;
    /**
     * inTop is an IncludeTopBinding, the same type that SettingBinding keeps as in_top.
     */
    public final IncludeTopBinding inTop;
    /**
     * rbBoy and rbGirl are CheckBoxes, which toggle independently, and nothing here makes them
     * exclusive.
     */
    public final CheckBox rbBoy;
    public final CheckBox rbGirl;
    /**
     * rvLang and rvMbti are typed as the app's RecycleViewScroll rather than RecyclerView.
     */
    public final RecycleViewScroll rvLang;
    public final RecycleViewScroll rvMbti;
    /**
     * sbAge is a RangeSeekBar from the com.jaygoo.widget library.
     */
    public final RangeSeekBar sbAge;
    public final TextView tvAge;
    public final TextView tvLanguage;

    public SquareFilterBinding(ConstraintLayout root, Button btnLeft, Button btnRight, IncludeTopBinding inTop,
            CheckBox rbBoy, CheckBox rbGirl, RecycleViewScroll rvLang, RecycleViewScroll rvMbti, RangeSeekBar sbAge,
            TextView tvAge, TextView tvLanguage) {
        this.root = root;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.inTop = inTop;
        this.rbBoy = rbBoy;
        this.rbGirl = rbGirl;
        this.rvLang = rvLang;
        this.rvMbti = rvMbti;
        this.sbAge = sbAge;
        this.tvAge = tvAge;
        this.tvLanguage = tvLanguage;
    }
}
