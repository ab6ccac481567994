package app.ui.row;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;

/** Views of black_list_ac, the block list: the empty view, the title bar and the list. */
public final class BlackListViews {
    public final ConstraintLayout root;
    public final ConstraintLayout emptyLayout;
    public final IncludeTopBinding includeTop;
    public final RecycleViewScroll listView;

    public BlackListViews(ConstraintLayout root, ConstraintLayout emptyLayout, IncludeTopBinding includeTop,
            RecycleViewScroll listView) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.includeTop = includeTop;
        this.listView = listView;
    }
}
