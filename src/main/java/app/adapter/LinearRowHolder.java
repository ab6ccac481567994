package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.i2_2;

import app.ui.row.AddItemBinding;

/**
 * The binding root must be a LinearLayout, or the cast throws ClassCastException.
 */
public final class LinearRowHolder extends i2_2 {
    public final AddItemBinding binding;

    public LinearRowHolder(AddItemBinding addItemBinding) {
        super((LinearLayout) addItemBinding.root);
        this.binding = addItemBinding;
    }
}
