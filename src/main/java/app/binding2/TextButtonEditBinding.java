/*
 * Holds a TextView, a Button, an EditText and a layout field. The layout field takes the fourth
 * constructor argument, the ConstraintLayout that follows the Button.
 */
package app.binding2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextButtonEditBinding {
    public final Button button;
    public final EditText editText;
    public final ConstraintLayout layout;
    public final TextView textView;

    public TextButtonEditBinding(ConstraintLayout constraintLayout, TextView textView2, Button button2, ConstraintLayout constraintLayout2, EditText editText2) {
        this.textView = textView2;
        this.button = button2;
        this.layout = constraintLayout2;
        this.editText = editText2;
    }
}
