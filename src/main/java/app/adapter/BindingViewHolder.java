/*
 * RecyclerView row holder for a RootTwoTextBinding: its root becomes the item view, and the
 * binding stays for child access.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RootTwoTextBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final RootTwoTextBinding binding;

    public BindingViewHolder(RootTwoTextBinding rootTwoTextBinding) {
        super(rootTwoTextBinding.root);
        this.binding = rootTwoTextBinding;
    }
}
