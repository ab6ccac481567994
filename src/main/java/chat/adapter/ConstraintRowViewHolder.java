/*
 * Holds an ActivityHelper binding as a RecyclerView row; its root is cast to ConstraintLayout and
 * used as the item view.
 */
package chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import helper.ActivityHelper;

public final class ConstraintRowViewHolder extends RecyclerView.ViewHolder {
    public final ActivityHelper binding;

    public ConstraintRowViewHolder(ActivityHelper binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
    }
}
