/*
 * Handles SquareFragment's pull-to-refresh and load-more gestures. Refresh hands off to
 * updateSquareView. Load-more advances pageIndex and asks the state view model for that page, but
 * only while isLoaded is set; otherwise it marks the layout as having no more data.
 */
package app.action;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.binding2.SquareFragmentBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.auth.SquareViewModel;

public final class RefreshLoadListener implements OnRefreshListener, OnLoadMoreListener {
    public final SquareFragment fragment;

    public RefreshLoadListener(SquareFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        SquareFragment fragment = this.fragment;
        if (fragment.isLoaded) {
            // The index is incremented before the request, so from pageIndex 1 the next call asks
            // for page 2; with no view model the index still advances.
            fragment.pageIndex++;
            SquareViewModel viewModel = fragment.stateViewModel;
            if (viewModel != null) {
                SquareViewModel.loadSquareUsers(viewModel, fragment.pageIndex);
                return;
            }
            return;
        }
        SquareFragmentBinding binding = fragment.binding;
        if (binding != null) {
            // When isLoaded is false, the load-more attempt ends with the footer showing that no
            // further data exists.
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.updateSquareView();
    }
}
