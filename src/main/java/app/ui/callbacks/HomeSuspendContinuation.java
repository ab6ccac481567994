package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.HomeActivity;

/**
 * Keeps the resumed value and state for HomeActivity.waitForConfig, which is re-entered on every
 * resumption.
 */
public final class HomeSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final HomeActivity activity;
    public Object result;
    public int label;

    public HomeSuspendContinuation(HomeActivity activity, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Returns whatever waitForConfig returns, COROUTINE_SUSPENDED or the completed result.
        return HomeActivity.waitForConfig(this.activity, this);
    }
}
