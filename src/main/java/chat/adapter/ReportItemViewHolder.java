/*
 * Keeps a ReportItemBinding for a RecyclerView row and registers its root as the item view.
 */
package chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ReportItemBinding;

public final class ReportItemViewHolder extends RecyclerView.ViewHolder {
    public final ReportItemBinding binding;

    public ReportItemViewHolder(ReportItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
