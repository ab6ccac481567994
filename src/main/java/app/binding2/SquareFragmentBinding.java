/*
 * Builds the square tab's view holder. inflate creates the layout, finds each of fifteen required
 * children by id in a fixed order, throws with the resource name of the first one missing, and
 * passes the filled array to the private constructor. That constructor casts each slot to its
 * field type, and since it is private, inflate is the only way to get an instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.um3.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.ViewFinder;

/**
 * The views of square_fragment: city and filter over the list of people, the loading state, the
 * empty / notice state with its action button, and the badge of greetings left today.
 */
public final class SquareFragmentBinding {
    public final ConstraintLayout root;
    public final TextView greetBadge;
    public final Button actionButton;
    public final ConstraintLayout loadingLayout;
    public final ConstraintLayout emptyLayout;
    public final ImageView loadingIcon;
    public final ImageView emptyImage;
    public final ImageView updateHint;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView filterButton;
    public final TextView cityText;
    public final TextView noticeTitle;
    public final TextView emptyText;
    public final TextView emptyHint;
    public final TextView updateTimeText;

    /**
     * Index i of v holds the view for ids[i] in inflate. A layout view of another type makes its
     * cast here throw ClassCastException.
     */
    private SquareFragmentBinding(ConstraintLayout root, View[] v) {
        this.root = root;
        this.greetBadge = (TextView) v[0];
        this.actionButton = (Button) v[1];
        this.loadingLayout = (ConstraintLayout) v[2];
        this.emptyLayout = (ConstraintLayout) v[3];
        this.loadingIcon = (ImageView) v[4];
        this.emptyImage = (ImageView) v[5];
        this.updateHint = (ImageView) v[6];
        this.recyclerView = (RecyclerView) v[7];
        this.refreshLayout = (SmartRefreshLayout) v[8];
        this.filterButton = (TextView) v[9];
        this.cityText = (TextView) v[10];
        this.noticeTitle = (TextView) v[11];
        this.emptyText = (TextView) v[12];
        this.emptyHint = (TextView) v[13];
        this.updateTimeText = (TextView) v[14];
    }

    public static SquareFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the root is not added to parent here, and parent, if given,
        // only supplies layout params.
        View view = inflater.inflate(R.layout.square_fragment, parent, false);
        // Order here fixes the constructor slot: tv_count at 0 becomes greetBadge, btn_main at 1
        // becomes actionButton, tv_no_received at 13 becomes emptyHint and tv_update_time at 14
        // becomes updateTimeText. New ids must keep both lists in step.
        int[] ids = {R.id.tv_count, R.id.btn_main, R.id.cl_loading, R.id.cl_null, R.id.iv_loading, R.id.iv_null,
                R.id.iv_notice, R.id.rv_content, R.id.srl_content, R.id.tv_filter, R.id.tv_city, R.id.tv_notice_title,
                R.id.tv_null, R.id.tv_no_received, R.id.tv_update_time};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], view);
            if (views[i] == null) {
                // The loop stops at the first missing id, so later ids are not looked up.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The inflated root must be a ConstraintLayout for this cast to succeed.
        return new SquareFragmentBinding((ConstraintLayout) view, views);
    }
}
