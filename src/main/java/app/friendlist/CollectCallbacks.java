/*
 * Turns phrase-list results from the view model into screen changes for a CollectSentenceFragment,
 * with one instance per kind wrapped in an ObserverAdapter on a LiveData. The page handler stops
 * the refresh layout's spinners and sets the fragment's isLoaded flag. On page one it rebuilds the
 * list, header and adapter; later pages are handed to the adapter. The cancel handler posts a
 * CancelCollectEvent on RxBus, then drops the matching entry and lowers the header count. Both
 * handlers read and write the fragment's public fields directly, so they rely on the binding, list
 * and adapter that onCreateView and onViewCreated set up.
 */
package app.friendlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter2;
import app.binding.IntroduceBinding;

import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.um3.ui.chat.entity.CancelCollectEvent;
import com.dratevex.um3.ui.chat.entity.CancelCollection;
import com.dratevex.um3.ui.chat.entity.CollectDetail;
import com.dratevex.um3.ui.chat.entity.CollectHeader;
import com.dratevex.um3.ui.chat.entity.CollectList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;



import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import android.view.View;

// Observers of CollectSentenceFragment: 0 handles a loaded phrase page, 1 a cancelled collection.
public final class CollectCallbacks implements Function1 {
    /**
     * Selects the handler in invoke: only 0 picks the page handler, and every other value, not
     * just 1, falls to the cancel branch.
     */
    public final int kind;
    public final CollectSentenceFragment fragment;

    /**
     * The fragment is held by reference, so each call sees its current binding, adapter and paging
     * fields.
     */
    public CollectCallbacks(CollectSentenceFragment collectSentenceFragment, int n) {
        this.kind = n;
        this.fragment = collectSentenceFragment;
    }

    /**
     * Kind 0 casts its payload to CollectList and any other kind casts to CancelCollection, so a
     * payload of the wrong type fails the cast. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                CollectList collectList = (CollectList) object;
                CollectSentenceFragment fragment = this.fragment;
                // Both spinners are stopped on every result, null included, because one handler
                // serves both pull-to-refresh and load-more and does not track which of them made
                // the request.
                if (fragment.binding != null) {
                    ((IntroduceBinding) fragment.binding.secondary).refreshLayout.finishRefresh();
                }
                if (fragment.binding != null) {
                    ((IntroduceBinding) fragment.binding.secondary).refreshLayout.finishLoadMore();
                }
                if (collectList != null) {
                    // More pages remain only while total_pages exceeds the page just returned.
                    // With total_pages 3 and current_page 2, isLoaded becomes true and the next
                    // load-more asks for page 3; with current_page 3 it becomes false and
                    // load-more only closes its spinner.
                    fragment.isLoaded = collectList.getPage_info().getTotal_pages().intValue()
                            > collectList.getPage_info().getCurrent_page().intValue();
                    // Page one comes from the first load or a pull-to-refresh and replaces
                    // everything. The old items are cleared before new ones go in, so a refresh
                    // leaves no stale rows.
                    if (fragment.pageIndex == 1) {
                        fragment.list.clear();
                        if (collectList.getPhrases() != null && !((Collection) collectList.getPhrases()).isEmpty()) {
                            // The header sits at index 0 and carries total_count, the count across
                            // all pages, not the size of this page. It is added only when the page
                            // has phrases, so an empty first page leaves the list empty.
                            fragment.list.add(0, new CollectHeader(collectList.getPage_info().getTotal_count().intValue()));
                            fragment.list.addAll((Collection) collectList.getPhrases());
                            Context context = fragment.getContext();
                            // Each first page builds a new adapter from the fragment's list. The
                            // next steps install it with a fresh LinearLayoutManager, show the
                            // list and hide the empty view.
                            fragment.adapter = new MultiTypeAdapter2(context, fragment.list, new CollectRefreshListener(fragment));
                            if (fragment.binding != null) {
                                RecyclerView recyclerView = (RecyclerView) ((IntroduceBinding) fragment.binding.secondary).recyclerView;
                                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                            }
                            if (fragment.binding != null) {
                                ((RecyclerView) ((IntroduceBinding) fragment.binding.secondary).recyclerView).setAdapter(fragment.adapter);
                            }
                            if (fragment.binding != null) {
                                ((IntroduceBinding) fragment.binding.secondary).recyclerView.setVisibility(View.VISIBLE);
                            }
                            if (fragment.binding != null) {
                                ((IntroduceBinding) fragment.binding.secondary).emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            if (fragment.binding != null) {
                                ((IntroduceBinding) fragment.binding.secondary).recyclerView.setVisibility(View.GONE);
                            }
                            if (fragment.binding != null) {
                                ((IntroduceBinding) fragment.binding.secondary).emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (collectList.getPhrases() != null && !((Collection) collectList.getPhrases()).isEmpty()) {
                        // Later pages with phrases go to the adapter's updateList along with the
                        // new isLoaded value. An empty or missing later page changes nothing
                        // beyond the stopped spinners.
                        if (fragment.adapter != null) {
                            fragment.adapter.updateList((List) collectList.getPhrases(), fragment.isLoaded);
                        }
                        if (fragment.adapter != null) {
                            fragment.adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A null page is treated like an empty one: the list is hidden and the empty
                    // view shown, whatever page was requested.
                    if (fragment.binding != null) {
                        ((IntroduceBinding) fragment.binding.secondary).recyclerView.setVisibility(View.GONE);
                    }
                    if (fragment.binding != null) {
                        ((IntroduceBinding) fragment.binding.secondary).emptyView.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // A null payload passes the cast, and the null check below then makes the branch
                // do nothing.
                CancelCollection collection = (CancelCollection) object;
                if (collection != null) {
                    CollectSentenceFragment fragment = this.fragment;
                    // The event is posted for every non-null result, before the word check runs,
                    // and carries the fragment's language.
                    RxBus.getDefault().post(new CancelCollectEvent(fragment.language, false));
                    // The local list is edited only when getWord() is false; a true result stops
                    // after the bus post.
                    if (!collection.getWord()) {
                        CollectHeader header = null;
                        // Finds the first CollectHeader in the adapter's list. Its count is
                        // lowered by one, never below zero, even when no matching entry is found
                        // and removed afterwards.
                        if (fragment.adapter != null && fragment.adapter.list != null) {
                            for (Object item : (Iterable) fragment.adapter.list) {
                                if (item instanceof CollectHeader) {
                                    header = (CollectHeader) item;
                                    break;
                                }
                            }
                        }
                        if (header != null && header.getCount() > 0) {
                            header.setCount(header.getCount() - 1);
                        }
                        Iterator iterator = null;
                        if (fragment.adapter != null && fragment.adapter.list != null) {
                            iterator = fragment.adapter.list.iterator();
                        }
                        if (iterator != null) {
                            // Remove the first entry of the cancelled collection.
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                // The break means only the first entry with the cancelled id is
                                // removed, even if later entries share it.
                                if (item instanceof CollectDetail
                                        && collection.getCollectId() == ((CollectDetail) item).getId()) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                        if (fragment.adapter != null) {
                            fragment.adapter.notifyDataSetChanged();
                        }
                        // When a single item is left, for example the header after the last entry
                        // is removed, load-more is marked as having no more data.
                        if (fragment.adapter != null && fragment.adapter.list != null && 1 == fragment.adapter.list.size()) {
                            if (fragment.binding != null) {
                                ((IntroduceBinding) fragment.binding.secondary).refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
