/*
 * RecyclerView row holder over an ActivityHelper; its root must be a ConstraintLayout, because the
 * cast throws ClassCastException otherwise.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import helper.ActivityHelper;

public final class ConstraintRowHolder extends RecyclerView.ViewHolder {
    public final ActivityHelper binding;

    public ConstraintRowHolder(ActivityHelper activityHelper) {
        super((ConstraintLayout) activityHelper.root);
        this.binding = activityHelper;
    }
}
