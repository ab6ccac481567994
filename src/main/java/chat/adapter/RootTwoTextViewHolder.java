/*
 * Keeps a RootTwoTextBinding for a RecyclerView row, making the binding's root the holder's item
 * view.
 */
package chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RootTwoTextBinding;

public final class RootTwoTextViewHolder extends RecyclerView.ViewHolder {
    public final RootTwoTextBinding binding;

    public RootTwoTextViewHolder(RootTwoTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
