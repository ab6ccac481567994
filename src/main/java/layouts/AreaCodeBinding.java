/*
 * Stores a root, a title bar binding and the area-code list. secondary and areaCodeList are two
 * names for one RecyclerView, both set from the same constructor argument, so code using either
 * one reaches the same list.
 */
package layouts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.row.IncludeTopBinding;

/** Views of area_code_activity: the title bar (include6) and the area-code list (rv_content). */
public final class AreaCodeBinding {
    public final ConstraintLayout root;
    public final IncludeTopBinding primary;
    public final RecyclerView secondary;
    public final RecyclerView areaCodeList;

    public AreaCodeBinding(ConstraintLayout root, IncludeTopBinding primary, RecyclerView areaCodeList) {
        this.root = root;
        this.primary = primary;
        this.secondary = areaCodeList;
        this.areaCodeList = areaCodeList;
    }
}
