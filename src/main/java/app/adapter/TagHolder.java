/*
 * Holds an MbtiInnerItemBinding for a RecyclerView row and uses its root as the item view without
 * a cast.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.MbtiInnerItemBinding;

public final class TagHolder extends RecyclerView.ViewHolder {
    public final MbtiInnerItemBinding binding;

    public TagHolder(MbtiInnerItemBinding mbtiInnerItemBinding) {
        super(mbtiInnerItemBinding.root);
        this.binding = mbtiInnerItemBinding;
    }
}
