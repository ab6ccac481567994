/*
 * Keeps a RightItemHolder binding for a RecyclerView row and registers its root as the item view.
 */
package chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RightItemHolder;

public final class RightItemViewHolder extends RecyclerView.ViewHolder {
    public final RightItemHolder binding;

    public RightItemViewHolder(RightItemHolder binding) {
        super(binding.root);
        this.binding = binding;
    }
}
