/*
 * Pages the friend-requests list from a SmartRefreshLayout. A refresh restarts at page 1, and a
 * load-more asks for the next page while the activity's hasMore flag is set. The page counter
 * lives on the activity, so refresh and load-more share it. Each request goes through
 * FriendViewModel.loadFriendRequests.
 */
package app.chat.ui;

import app.chat.FriendViewModel;
import com.dratevex.um3.ui.chat.view.activity.FriendRequestsListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class FriendRequestsRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final FriendRequestsListActivity activity;

    public FriendRequestsRefreshListener(FriendRequestsListActivity friendRequestsListActivity) {
        this.activity = friendRequestsListActivity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        FriendRequestsListActivity activity = this.activity;
        if (activity.hasMore) {
            // The pre-increment stores the new page on the activity before the request, so after a
            // refresh has loaded page 1, load-mores ask for 2, then 3.
            int page = ++activity.pageNumber;
            FriendViewModel viewModel = activity.viewModel;
            if (viewModel != null) {
                FriendViewModel.loadFriendRequests(viewModel, page);
                return;
            }
        } else {
            // With no more pages nothing is loaded, and the layout's p is called with 50, true
            // and true.
            com.google.android.material.datepicker.RootSevenViewsBinding binding = activity.binding;
            // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends the load after
            // 50 ms, marked successful and with no more data, so the footer stops offering loads.
            if (binding != null) {
                ((SmartRefreshLayout) binding.h).finishLoadMore(50, true, true);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        FriendRequestsListActivity activity = this.activity;
        // Resetting to 1 before the request means the next load-more continues from page 2.
        activity.pageNumber = 1;
        FriendViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            FriendViewModel.loadFriendRequests(viewModel, 1);
        }
    }
}
