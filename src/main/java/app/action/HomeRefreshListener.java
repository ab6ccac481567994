/*
 * Handles paging of a list on a SquareFragment2. One callback requests the next page while the
 * fragment's hasMore flag is set; the other restarts from page 1, or asks the fragment to update
 * its content if it is not ready yet. Both callbacks share the fragment's pageIndex, and pages are
 * requested through FriendViewModel.loadSquareUsers.
 */
package app.action;

import app.chat.FriendViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeRefreshListener implements jh.e_2, jh.d_2 {
    public final SquareFragment2 fragment;

    public HomeRefreshListener(SquareFragment2 fragment) {
        this.fragment = fragment;
    }

    // Load more: request the next page, or finish loading when nothing is left
    @Override
    public void g(gh.e_2 refreshLayout) {
        SquareFragment2 fragment = this.fragment;
        if (fragment.hasMore) {
            // pageIndex is incremented before the request, even when filterViewModel is null; for
            // example, after page 1 the next call asks for page 2.
            int page = ++fragment.pageIndex;
            FriendViewModel filterViewModel = fragment.filterViewModel;
            if (filterViewModel != null) {
                FriendViewModel.loadSquareUsers(filterViewModel, page);
                return;
            }
        } else {
            com.google.android.material.search.m_2 binding = fragment.binding;
            if (binding != null) {
                ((SmartRefreshLayout) binding.j).q();
            }
        }
    }

    // Refresh: reload the first page once the content is ready
    @Override
    public void m(gh.e_2 refreshLayout) {
        SquareFragment2 fragment = this.fragment;
        if (fragment.contentReady) {
            // Resetting pageIndex to 1 makes the next load-more call request page 2.
            fragment.pageIndex = 1;
            FriendViewModel filterViewModel = fragment.filterViewModel;
            if (filterViewModel != null) {
                FriendViewModel.loadSquareUsers(filterViewModel, 1);
            }
            return;
        }
        fragment.updateContent();
    }
}
