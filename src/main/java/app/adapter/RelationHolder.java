/*
 * Holds a TaggedHolder binding for a RecyclerView row, with its primary view, cast to
 * ConstraintLayout, as the item view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.download.TaggedHolder;

public final class RelationHolder extends RecyclerView.ViewHolder {
    public final TaggedHolder binding;

    public RelationHolder(TaggedHolder taggedHolder) {
        super((ConstraintLayout) taggedHolder.primary);
        this.binding = taggedHolder;
    }
}
