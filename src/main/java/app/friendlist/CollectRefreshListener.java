/*
 * Drives paging for a CollectSentenceFragment. Pull-to-refresh resets pageIndex to 1 and reloads;
 * load-more asks for the next page only while the fragment's isLoaded flag says more exist.
 * Results come back through the view model to CollectCallbacks, which reads the same pageIndex to
 * choose between rebuilding and appending.
 */
package app.friendlist;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.binding.IntroduceBinding;

import app.chat.WordViewModel;

public final class CollectRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final CollectSentenceFragment fragment;

    public CollectRefreshListener(CollectSentenceFragment collectSentenceFragment) {
        this.fragment = collectSentenceFragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        CollectSentenceFragment collectSentenceFragment = this.fragment;
        // When isLoaded is false, no request is made and the spinner is closed at once, so it does
        // not keep turning.
        if (collectSentenceFragment.isLoaded) {
            // pageIndex is raised before the request, so the page handler sees a value above 1 and
            // appends instead of rebuilding.
            int pageIndex = ++collectSentenceFragment.pageIndex;
            WordViewModel wordViewModel = collectSentenceFragment.viewModel;
            if (wordViewModel != null) {
                String language = collectSentenceFragment.language;
                wordViewModel.getPhrasesList(pageIndex, collectSentenceFragment.pageSize, language);
            }
        } else if (collectSentenceFragment.binding != null) {
            ((IntroduceBinding) collectSentenceFragment.binding.secondary).refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        final int i = 1;
        // A pageIndex of 1 makes the page handler clear the list and build a new adapter.
        this.fragment.pageIndex = i;
        WordViewModel wordViewModel = this.fragment.viewModel;
        if (wordViewModel != null) {
            String language = this.fragment.language;
            wordViewModel.getPhrasesList(i, this.fragment.pageSize, language);
        }
    }
}
