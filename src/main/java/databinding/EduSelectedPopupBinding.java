/*
 * Stores the root, a button and a RecyclerView of a popup layout in public final fields; nothing
 * is inflated or set up here, the caller passes views that already exist.
 */
package databinding;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of edu_selected_popup: the education list and its cancel button. */
public final class EduSelectedPopupBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final RecyclerView recyclerView;

    public EduSelectedPopupBinding(ConstraintLayout root, Button button, RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
