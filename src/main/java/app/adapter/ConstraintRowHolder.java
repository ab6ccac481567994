package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.i2_2;

import helper.ActivityHelper;

/**
 * The binding root must be a ConstraintLayout, or the cast throws ClassCastException.
 */
public final class ConstraintRowHolder extends i2_2 {
    public final ActivityHelper binding;

    public ConstraintRowHolder(ActivityHelper activityHelper) {
        super((ConstraintLayout) activityHelper.root);
        this.binding = activityHelper;
    }
}
