/*
 * Groups a Button, a RecyclerView and a TextView handed in by the caller into final fields, and
 * does no inflation or view lookup of its own.
 */
package app.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonRecyclerTextBinding {
    public final Button button;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public ButtonRecyclerTextBinding(ConstraintLayout constraintLayout, Button button2, RecyclerView recyclerView2, TextView textView2) {
        this.button = button2;
        this.recyclerView = recyclerView2;
        this.textView = textView2;
    }
}
