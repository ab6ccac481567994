package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemViewBinding;

/** A row of the block list (MultiTypeAdapter mode 0). */
public final class ViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewBinding binding;

    public ViewHolder(ItemViewBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
