package app.ui.row;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a list row with one extra view (the language list's add row, language_add_item:
 * root and view3); the build named it like an image library class. kind and flag are kept as given.
 */
public final class Downsampler {
    public final int kind;
    public final ConstraintLayout root;
    public final View view;
    public final boolean flag;

    public Downsampler(int kind, ConstraintLayout root, View view, boolean flag) {
        this.kind = kind;
        this.root = root;
        this.view = view;
        this.flag = flag;
    }
}
