/*
 * Keeps a LeftItemHolder binding for a RecyclerView row and registers its root as the item view.
 */
package chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LeftItemHolder;

public final class LeftItemViewHolder extends RecyclerView.ViewHolder {
    public final LeftItemHolder binding;

    public LeftItemViewHolder(LeftItemHolder binding) {
        super(binding.root);
        this.binding = binding;
    }
}
