/*
 * Keeps an app.databinding IntroduceBinding with a RecyclerView row, handing its root, which must
 * be a ConstraintLayout, to the base holder.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IntroduceBinding;

public final class GiftHolder extends RecyclerView.ViewHolder {
    public final IntroduceBinding binding;

    public GiftHolder(IntroduceBinding introduceBinding) {
        super((ConstraintLayout) introduceBinding.root);
        this.binding = introduceBinding;
    }
}
