/*
 * RecyclerView row holder over an ObjectHolder whose primary view must be a LinearLayout, or the
 * constructor's cast throws.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ObjectHolder;

public final class LinearCardHolder extends RecyclerView.ViewHolder {
    public final ObjectHolder binding;

    public LinearCardHolder(ObjectHolder objectHolder) {
        super((LinearLayout) objectHolder.primary);
        this.binding = objectHolder;
    }
}
