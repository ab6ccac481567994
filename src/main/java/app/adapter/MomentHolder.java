/*
 * Holds a TextItemBinding for a RecyclerView row; its root serves as the item view without a cast.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextItemBinding;

public final class MomentHolder extends RecyclerView.ViewHolder {
    public final TextItemBinding binding;

    public MomentHolder(TextItemBinding textItemBinding) {
        super(textItemBinding.root);
        this.binding = textItemBinding;
    }
}
