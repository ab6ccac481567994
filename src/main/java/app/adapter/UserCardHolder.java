/*
 * Keeps an IntroduceBinding from the introduce package with a RecyclerView row; its root must be a
 * ConstraintLayout to become the item view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import introduce.IntroduceBinding;

public final class UserCardHolder extends RecyclerView.ViewHolder {
    public final IntroduceBinding binding;

    public UserCardHolder(IntroduceBinding introduceBinding) {
        super((ConstraintLayout) introduceBinding.root);
        this.binding = introduceBinding;
    }
}
