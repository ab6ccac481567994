/*
 * Holds one definition row's views, keeping the binding so DefinitionAdapter can reach its meaning
 * text views and example list.
 */
package chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.row.BlackListViews;

public final class DefinitionViewHolder extends RecyclerView.ViewHolder {
  public final BlackListViews binding;

  public DefinitionViewHolder(BlackListViews binding) {
    super((ConstraintLayout) binding.root);
    this.binding = binding;
  }
}
