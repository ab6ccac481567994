/*
 * Wraps one friend row's generated binding as a RecyclerView item holder.
 */
package chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemFriendBinding;

public final class ListItemViewHolderI extends RecyclerView.ViewHolder {
    public final ItemFriendBinding binding;

    public ListItemViewHolderI(ItemFriendBinding binding) {
        // The binding's root view becomes the row that the RecyclerView recycles.
        super(binding.root);
        this.binding = binding;
    }
}
