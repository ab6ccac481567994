/*
 * Keeps an ObjectHolder binding with a square user row; its primary view, cast to
 * ConstraintLayout, becomes the RecyclerView item view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ObjectHolder;

public final class SquareUserHolder extends RecyclerView.ViewHolder {
    public final ObjectHolder binding;

    public SquareUserHolder(ObjectHolder objectHolder) {
        super((ConstraintLayout) objectHolder.primary);
        this.binding = objectHolder;
    }
}
