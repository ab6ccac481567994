package app.action;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.auth.SquareViewModel;

/**
 * Routes both layout callbacks back to the owning fragment and keeps no state of its own.
 */
public final class RefreshLoadListener implements jh.e_2, jh.d_2 {
    public final SquareFragment fragment;

    public RefreshLoadListener(SquareFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void g(gh.e_2 refreshLayout) {
        SquareFragment fragment = this.fragment;
        // Before the first load finishes, pageIndex stays unchanged and q() is called on the
        // layout instead.
        if (fragment.isLoaded) {
            // The page counter advances even when no view model exists, so no request is made for
            // that page.
            fragment.pageIndex++;
            SquareViewModel viewModel = fragment.stateViewModel;
            if (viewModel != null) {
                SquareViewModel.loadPage(viewModel, fragment.pageIndex);
                return;
            }
            return;
        }
        com.google.android.material.search.m_2 binding = fragment.binding;
        if (binding != null) {
            ((SmartRefreshLayout) binding.j).q();
        }
    }

    @Override
    public void m(gh.e_2 refreshLayout) {
        this.fragment.updateSquareView();
    }
}
