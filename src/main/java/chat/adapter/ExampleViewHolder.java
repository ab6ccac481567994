/*
 * Wraps one row's IntroduceBinding so the adapter reaches its views; the binding's root becomes
 * the row's item view.
 */
package chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import item.IntroduceBinding;

/** Holder of one ExampleAdapter row. */
public final class ExampleViewHolder extends RecyclerView.ViewHolder {
    public final IntroduceBinding binding;

    public ExampleViewHolder(IntroduceBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
