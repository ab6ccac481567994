/*
 * Holds a FriendListBinding for a RecyclerView row whose root is cast to the swipemenulib
 * SwipeMenuLayout and used as the item view.
 */
package chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import listbinding.FriendListBinding;

public final class SwipeMenuViewHolder extends RecyclerView.ViewHolder {
    public final FriendListBinding binding;

    public SwipeMenuViewHolder(FriendListBinding binding) {
        super((SwipeMenuLayout) binding.root);
        this.binding = binding;
    }
}
