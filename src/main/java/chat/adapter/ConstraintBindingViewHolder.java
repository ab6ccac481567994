package chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import itembinding.RowBinding;

/**
 * Construction throws ClassCastException unless the binding root is a ConstraintLayout.
 */
public final class ConstraintBindingViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public ConstraintBindingViewHolder(RowBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
    }
}
