/*
 * Wraps a ChatSettingItemBinding in a RecyclerView holder; the cast requires the binding's root to
 * be a ConstraintLayout, or construction throws.
 */
package chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.settingbinding.ChatSettingItemBinding;

public final class ConstraintBindingViewHolder extends RecyclerView.ViewHolder {
    public final ChatSettingItemBinding binding;

    public ConstraintBindingViewHolder(ChatSettingItemBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
    }
}
