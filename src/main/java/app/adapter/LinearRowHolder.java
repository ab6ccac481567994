/*
 * RecyclerView row holder over an AddItemBinding; the root must be a LinearLayout, or the
 * constructor's cast throws ClassCastException.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.row.AddItemBinding;

public final class LinearRowHolder extends RecyclerView.ViewHolder {
    public final AddItemBinding binding;

    public LinearRowHolder(AddItemBinding addItemBinding) {
        super((LinearLayout) addItemBinding.root);
        this.binding = addItemBinding;
    }
}
