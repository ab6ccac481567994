package app.ui.row;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;

/** Views of black_list_ac, the block list: the empty view, the title bar and the list. */
public final class BlackListViews {
    public final ConstraintLayout root;
    public final ConstraintLayout emptyLayout;
    public final IncludeTopBinding includeTop;
    public final RecycleViewScroll listView;
    /** The language row (language_infor_item) that the build gave the same binding class. */
    public final ProgressBar progress;
    public final TextView name;
    public final TextView level;

    public BlackListViews(ConstraintLayout root, ConstraintLayout emptyLayout, IncludeTopBinding includeTop,
            RecycleViewScroll listView) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.includeTop = includeTop;
        this.listView = listView;
        this.progress = null;
        this.name = null;
        this.level = null;
    }

    public BlackListViews(ConstraintLayout root, ProgressBar progress, TextView name, TextView level) {
        this.root = root;
        this.emptyLayout = null;
        this.includeTop = null;
        this.listView = null;
        this.progress = progress;
        this.name = name;
        this.level = level;
    }
}
