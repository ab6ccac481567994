package app.adapter;

import androidx.recyclerview.widget.i2_2;

import app.binding2.RootTwoTextBinding;

/**
 * Passes the binding root to the superclass and keeps the binding for later view access.
 */
public final class BindingViewHolder extends i2_2 {
    public final RootTwoTextBinding binding;

    public BindingViewHolder(RootTwoTextBinding rootTwoTextBinding) {
        super(rootTwoTextBinding.root);
        this.binding = rootTwoTextBinding;
    }
}
