/*
 * Holds a Downsampler row binding for RecyclerView, passing its root, cast to ConstraintLayout, as
 * the item view and keeping the binding public.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.row.Downsampler;

public final class FollowHolder extends RecyclerView.ViewHolder {
    public final Downsampler binding;

    public FollowHolder(Downsampler downsampler) {
        super((ConstraintLayout) downsampler.root);
        this.binding = downsampler;
    }
}
