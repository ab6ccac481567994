/*
 * Keeps the two gender checkboxes of the square filter page mutually exclusive and copies the
 * choice into the activity's SquareLike. Checking a box unchecks the other and gives the checked
 * box the bg_ffffff_circle_12_7340ff_null_4 background and the other box bg_ffffff_circle_12. It
 * then creates the SquareLike if needed and stores "female" or "male". Unchecking a box resets its
 * own background and clears the stored gender only when the gender still names that box. A null
 * binding skips the view updates, but the filter is still updated.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dratevex.apebase.base.SquareLike;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.SquareFilterActivity;

import kotlin.jvm.internal.Intrinsics;
import app.binding2.SquareFilterBinding;

/**
 * Gender checkbox listeners of the square filter page: 0 = female, anything else = male.
 */
public final class GenderCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 runs the female branch; every other value, not only 1, runs the male branch.
     */
    public final int kind;
    public final SquareFilterActivity activity;

    public GenderCheckListener2(SquareFilterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SquareFilterActivity activity = this.activity;
        switch (kind) {
            case 0: {
                if (isChecked) {
                    // Checking one box clears the other and moves the highlight
                    SquareFilterBinding binding = activity.binding;
                    if (binding != null) {
                        CompoundButton male = binding.rbBoy;
                        if (male != null) {
                            // The other box is unchecked before setGender runs below, so any
                            // uncheck handler this triggers still sees the old gender and clears
                            // only that.
                            male.setChecked(false);
                        }
                        View female = binding.rbGirl;
                        if (female != null) {
                            female.setBackgroundResource(R.drawable.bg_ffffff_circle_12_7340ff_null_4);
                        }
                        View maleBackground = binding.rbBoy;
                        if (maleBackground != null) {
                            maleBackground.setBackgroundResource(R.drawable.bg_ffffff_circle_12);
                        }
                    }
                    // The filter object is created on first use, so a page that opened with no
                    // filter can still record the first choice.
                    if (activity.squareLike == null) {
                        activity.squareLike = new SquareLike();
                    }
                    SquareLike like = activity.squareLike;
                    if (like != null) {
                        like.setGender("female");
                    }
                } else {
                    SquareLike like = activity.squareLike;
                    // With no filter yet, unchecking still creates an empty one with a null
                    // gender, so the activity holds a non-null SquareLike afterwards.
                    if (like == null) {
                        activity.squareLike = new SquareLike();
                        activity.squareLike.setGender(null);
                    } else if (Intrinsics.areEqual(like.getGender(), "female")) {
                        // The equality check stops an uncheck from wiping a gender the other box
                        // already stored; for example, "male" survives the female box being
                        // unchecked.
                        like.setGender(null);
                    }
                    SquareFilterBinding binding = activity.binding;
                    if (binding != null) {
                        View female = binding.rbGirl;
                        if (female != null) {
                            female.setBackgroundResource(R.drawable.bg_ffffff_circle_12);
                        }
                    }
                }
                return;
            }
            // Mirrors the female branch, with rbBoy and rbGirl swapped and "male" stored instead
            // of "female".
            default: {
                if (isChecked) {
                    SquareFilterBinding binding = activity.binding;
                    if (binding != null) {
                        CompoundButton female = binding.rbGirl;
                        if (female != null) {
                            female.setChecked(false);
                        }
                        View male = binding.rbBoy;
                        if (male != null) {
                            male.setBackgroundResource(R.drawable.bg_ffffff_circle_12_7340ff_null_4);
                        }
                        View femaleBackground = binding.rbGirl;
                        if (femaleBackground != null) {
                            femaleBackground.setBackgroundResource(R.drawable.bg_ffffff_circle_12);
                        }
                    }
                    if (activity.squareLike == null) {
                        activity.squareLike = new SquareLike();
                    }
                    SquareLike like = activity.squareLike;
                    if (like != null) {
                        like.setGender("male");
                    }
                } else {
                    SquareLike like = activity.squareLike;
                    if (like == null) {
                        activity.squareLike = new SquareLike();
                        activity.squareLike.setGender(null);
                    } else if (Intrinsics.areEqual(like.getGender(), "male")) {
                        like.setGender(null);
                    }
                    SquareFilterBinding binding = activity.binding;
                    if (binding != null) {
                        View male = binding.rbBoy;
                        if (male != null) {
                            male.setBackgroundResource(R.drawable.bg_ffffff_circle_12);
                        }
                    }
                }
                return;
            }
        }
    }
}
