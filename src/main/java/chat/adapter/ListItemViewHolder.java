/*
 * Keeps a TextItemBinding for a RecyclerView row and registers its root as the item view.
 */
package chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextItemBinding;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final TextItemBinding binding;

    public ListItemViewHolder(TextItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
