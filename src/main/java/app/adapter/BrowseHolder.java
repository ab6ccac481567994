/*
 * Adapts a BlackListViews row binding to RecyclerView: its root becomes the item view, and the
 * cast fails unless that root is a ConstraintLayout.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.row.BlackListViews;

public final class BrowseHolder extends RecyclerView.ViewHolder {
    public final BlackListViews binding;

    public BrowseHolder(BlackListViews blackListViews) {
        super((ConstraintLayout) blackListViews.root);
        this.binding = blackListViews;
    }
}
