/*
 * Wraps only a caller-supplied root ConstraintLayout in one final field.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootBinding {
    public final ConstraintLayout root;

    public RootBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }
}
