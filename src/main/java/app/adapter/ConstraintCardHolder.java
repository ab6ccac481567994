/*
 * RecyclerView row holder over an ObjectHolder; the cast requires objectHolder.primary to be a
 * ConstraintLayout, or construction throws ClassCastException.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ObjectHolder;

public final class ConstraintCardHolder extends RecyclerView.ViewHolder {
    public final ObjectHolder binding;

    public ConstraintCardHolder(ObjectHolder objectHolder) {
        super((ConstraintLayout) objectHolder.primary);
        this.binding = objectHolder;
    }
}
