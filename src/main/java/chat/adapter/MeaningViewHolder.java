/*
 * Holds one meaning row's views, keeping the binding so MeaningAdapter can reach the divider,
 * word-form strip and definition list.
 */
package chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.row.IncludeTopBinding;

public final class MeaningViewHolder extends RecyclerView.ViewHolder {
  public final IncludeTopBinding binding;

  public MeaningViewHolder(IncludeTopBinding binding) {
    super((ConstraintLayout) binding.root);
    this.binding = binding;
  }
}
