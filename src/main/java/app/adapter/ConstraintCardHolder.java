package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.i2_2;

import app.binding.ObjectHolder;

/**
 * The primary view must be a ConstraintLayout, or the cast throws ClassCastException.
 */
public final class ConstraintCardHolder extends i2_2 {
    public final ObjectHolder binding;

    public ConstraintCardHolder(ObjectHolder objectHolder) {
        super((ConstraintLayout) objectHolder.primary);
        this.binding = objectHolder;
    }
}
