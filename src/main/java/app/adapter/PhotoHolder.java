/*
 * Keeps a SettingBinding with a RecyclerView row, handing its root, which must be a
 * ConstraintLayout, to the base holder.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SettingBinding;

public final class PhotoHolder extends RecyclerView.ViewHolder {
    public final SettingBinding binding;

    public PhotoHolder(SettingBinding settingBinding) {
        super((ConstraintLayout) settingBinding.root);
        this.binding = settingBinding;
    }
}
