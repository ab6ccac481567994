package app.ui.callbacks;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Library code, left out of the build: the branch of CheckedChangeListener that R8 merged in from
 * Material's Chip (its checkable-group handling); the Material library ships it.
 */
final class CheckedChangeListenerChip {
    Object target;

    void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (0) {
            default: {
                // Chip的checked change（使用target作为Chip）
                Chip chip = (Chip) target;
                com.google.android.material.internal.i_2 group = chip.j;
                // A chip with no group skips the group update but still forwards to its own
                // listener.
                if (group != null) {
                    com.google.android.material.internal.a_2 helper =
                            (com.google.android.material.internal.a_2) ((a5.e_2) group).b;
                    // d() runs only when the call chosen by isChecked returns true.
                    if (isChecked ? helper.a(chip) : helper.e(chip, helper.e)) {
                        helper.d();
                    }
                }
                // The chip's own listener runs after the group handling and receives the original
                // button and state.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                break;
            }
        }
    }
}
