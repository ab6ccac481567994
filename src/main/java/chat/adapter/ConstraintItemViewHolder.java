/*
 * Holds a FriendListBinding for a RecyclerView row, passing its root, which must be a
 * ConstraintLayout, as the item view.
 */
package chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import listbinding.FriendListBinding;

public final class ConstraintItemViewHolder extends RecyclerView.ViewHolder {
    public final FriendListBinding binding;

    public ConstraintItemViewHolder(FriendListBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
    }
}
