package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.i2_2;

import app.binding.ObjectHolder;

/**
 * The primary view must be a LinearLayout, or the cast throws ClassCastException.
 */
public final class LinearCardHolder extends i2_2 {
    public final ObjectHolder binding;

    public LinearCardHolder(ObjectHolder objectHolder) {
        super((LinearLayout) objectHolder.primary);
        this.binding = objectHolder;
    }
}
