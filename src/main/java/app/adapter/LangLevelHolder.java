/*
 * Ties an IncludeTopBinding to a RecyclerView row for LangLevelAdapter, using its root, cast to
 * ConstraintLayout, as the item view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.row.IncludeTopBinding;

public final class LangLevelHolder extends RecyclerView.ViewHolder {
    public final IncludeTopBinding binding;

    public LangLevelHolder(IncludeTopBinding includeTopBinding) {
        super((ConstraintLayout) includeTopBinding.root);
        this.binding = includeTopBinding;
    }
}
