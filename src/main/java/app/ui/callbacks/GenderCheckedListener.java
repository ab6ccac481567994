/*
 * Listens to the two gender buttons on the profile-completion screen. Mode 0 sets the activity's
 * gender to female when checked and any other mode sets it to male; both then refresh the next
 * button.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity;

public final class GenderCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public final CompleteInfoActivity activity;

    public GenderCheckedListener(CompleteInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton unused, boolean isChecked) {
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unused, "<unused var>");
                // Unchecking leaves the gender as it was, and only the other button's check
                // overwrites it. The next button is refreshed either way.
                if (isChecked) {
                    activity.gender = "female";
                }
                activity.updateNextButton();
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unused, "<unused var>");
                if (isChecked) {
                    activity.gender = "male";
                }
                activity.updateNextButton();
            }
        }
    }
}
