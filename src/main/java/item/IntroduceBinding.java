/*
 * Stores a root and three text views of an example-sentence row: the example, its index and its
 * translation. A class of the same name in package introduce holds other views, so imports must
 * name the right package.
 */
package item;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of word_example_item: one example sentence, its number and its translation. */
public final class IntroduceBinding {
    public final ConstraintLayout root;
    public final TextView tvExample;
    public final TextView tvIndex;
    public final TextView tvTrans;

    public IntroduceBinding(ConstraintLayout root, TextView tvExample, TextView tvIndex, TextView tvTrans) {
        this.root = root;
        this.tvExample = tvExample;
        this.tvIndex = tvIndex;
        this.tvTrans = tvTrans;
    }
}
