/*
 * Keeps the daily-life and wishes popup's five views in final fields that the constructor fills
 * from its arguments, with no inflation or lookup.
 */
package app.binding2;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of daily_and_hope_popup: the examples of daily life or wishes, with their title and button. */
public final class DailyAndHopePopupBinding {
    public final ConstraintLayout root;
    public final Button btnKnow;
    public final ConstraintLayout clInfo;
    public final RecyclerView rvContent;
    public final TextView tvTitle;

    /**
     * Every argument is stored as given, null included, so a null rvContent only fails later, when
     * a caller uses it.
     */
    public DailyAndHopePopupBinding(ConstraintLayout root, Button btnKnow, ConstraintLayout clInfo, RecyclerView rvContent, TextView tvTitle) {
        this.root = root;
        this.btnKnow = btnKnow;
        this.clInfo = clInfo;
        this.rvContent = rvContent;
        this.tvTitle = tvTitle;
    }
}
