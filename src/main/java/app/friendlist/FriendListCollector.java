/*
 * Consumes values emitted by MessageListFragment flows and turns each into UI changes. For a list
 * it switches between the recycler and the empty layout, submits a copy of the list, may queue a
 * scroll to top, and then runs ListUpdateTask on the main dispatcher. For a number it runs
 * NumberUpdateTask, and for a Boolean it runs EmptyStateAnimator or HideTextAction. Each branch
 * waits on withContext, so emit does not return until the main-thread task finishes.
 */
package app.friendlist;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ScrollToTopRunnable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Receives values from several MessageListFragment flows. type picks the cast applied to each value
 * and the main-thread task that handles it.
 */
public final class FriendListCollector implements FlowCollector {
    public final int type;
    public final MessageListFragment fragment;

    public FriendListCollector(MessageListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Returned when a branch finishes without suspending.
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0: {
                List list = (List) value;
                // 根据list长度，判断是否展示空页面
                if (list.isEmpty()) {
                    // homeTabSelected records whether the empty page is showing: true for an empty
                    // list, false otherwise.
                    fragment.homeTabSelected = true;
                    if (fragment.binding != null) {
                        ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.GONE);
                    }

                    if (fragment.binding != null) {
                        ((ConstraintLayout) fragment.binding.emptyLayout).setVisibility(View.VISIBLE);
                    }
                } else {
                    fragment.homeTabSelected = false;
                    if (fragment.binding != null) {
                        ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.VISIBLE);
                    }
                    if (fragment.binding != null) {
                        ((ConstraintLayout) fragment.binding.emptyLayout).setVisibility(View.GONE);
                    }
                    // A new ArrayList is submitted, so the adapter receives its own list object
                    // rather than the emitted one.
                    ArrayList datas = new ArrayList<>();
                    datas.addAll(list);
                    if (fragment.adapter != null) {
                        fragment.adapter.submitList(datas);
                    }
                    // Only when roomRefresh is set is ScrollToTopRunnable queued on the RecyclerView's thread, to
                    // run after this emission returns.
                    if (fragment.roomRefresh != null) {
                        if (fragment.binding != null) {
                            fragment.binding.recyclerView.post(new ScrollToTopRunnable(6, fragment));
                        }
                    }
                }
                // Runs after every list emission, empty or not, once the views above have been
                // switched.
                Object result = BuildersKt.withContext(Dispatchers.getMain(), new ListUpdateTask(fragment, null), continuation);
                // COROUTINE_SUSPENDED is passed up so the caller waits for withContext to resume;
                // any other result becomes Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                // Type 1 flows must emit Integer values, or this cast throws ClassCastException.
                Integer number = (Integer) value;
                Object result = BuildersKt.withContext(Dispatchers.getMain(), new NumberUpdateTask(number, fragment, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 2: {
                // Type 2 flows emit the loading flag; EmptyStateAnimator treats null as false.
                Boolean visible = (Boolean) value;
                Object result = BuildersKt.withContext(Dispatchers.getMain(), new EmptyStateAnimator(fragment, visible, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            // Every type above 2 is handled here, and its value must be a Boolean.
            default: {
                Boolean visible = (Boolean) value;
                Object result = BuildersKt.withContext(Dispatchers.getMain(), new HideTextAction(fragment, visible, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
