/*
 * Keeps an IntroduceBinding for a RecyclerView row; its root, cast to ConstraintLayout, becomes
 * the item view, so any other root type throws.
 */
package chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import introduce.IntroduceBinding;

public final class IntroduceViewHolder extends RecyclerView.ViewHolder {
    public final IntroduceBinding binding;

    public IntroduceViewHolder(IntroduceBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
