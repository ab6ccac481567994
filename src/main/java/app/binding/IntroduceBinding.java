/*
 * Wraps a layout's root and four of its child views in final fields; bind looks each child up by
 * id under the given root and passes them all to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.um3.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of include_rv: a pull-to-refresh list with the page shown while it is empty. */
public final class IntroduceBinding {
    public final LinearLayout root;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView emptyText;

    public IntroduceBinding(LinearLayout root, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
            LinearLayout emptyView, TextView emptyText) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.emptyText = emptyText;
    }

    public static IntroduceBinding bind(View view) {
        // The passed view is itself the root and must be a LinearLayout, or the cast throws
        // ClassCastException; findViewById then searches its subtree for each id.
        return new IntroduceBinding((LinearLayout) view, view.findViewById(R.id.srl_content), view.findViewById(R.id.rv_content),
                view.findViewById(R.id.ll_empty), view.findViewById(R.id.tv_empty));
    }
}
