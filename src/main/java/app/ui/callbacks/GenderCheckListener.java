/*
 * Records the gender chosen with two check buttons on the birthday-and-gender screen. Kind 0
 * writes "female" and any other kind writes "male" into the activity's selectedGender, then asks
 * the activity to refresh its confirm button.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import com.dratevex.um3.ui.home.view.activity.BirthdayAndGenderActivity;

public final class GenderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BirthdayAndGenderActivity activity;

    public GenderCheckListener(BirthdayAndGenderActivity birthdayAndGenderActivity, int kind) {
        this.kind = kind;
        this.activity = birthdayAndGenderActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BirthdayAndGenderActivity birthdayAndGenderActivity = this.activity;
        switch (this.kind) {
            case 0:
                int femaleDefault = BirthdayAndGenderActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // Unchecking leaves selectedGender unchanged; only a button being checked
                // overwrites it, so the last checked button wins.
                if (isChecked) {
                    birthdayAndGenderActivity.selectedGender = "female";
                }
                // Runs on both check and uncheck.
                birthdayAndGenderActivity.updateConfirmButton();
                return;
            default:
                int maleDefault = BirthdayAndGenderActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (isChecked) {
                    birthdayAndGenderActivity.selectedGender = "male";
                }
                birthdayAndGenderActivity.updateConfirmButton();
                return;
        }
    }
}
