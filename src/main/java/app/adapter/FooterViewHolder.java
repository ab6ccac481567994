/*
 * Holds a SquareFriendItemBinding for one RecyclerView row; the binding's root is the item view,
 * and binding gives access to its children.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SquareFriendItemBinding;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final SquareFriendItemBinding binding;

    public FooterViewHolder(SquareFriendItemBinding squareFriendItemBinding) {
        super(squareFriendItemBinding.root);
        this.binding = squareFriendItemBinding;
    }
}
