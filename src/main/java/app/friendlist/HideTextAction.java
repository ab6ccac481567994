/*
 * Sets the visibility of MessageListFragment's status text on the main thread: visible when the
 * flag is TRUE, gone for false or null. FriendListCollector creates it for its default branch and
 * runs it through withContext.
 */
package app.friendlist;

import android.view.View;
import android.widget.TextView;

import app.viewbinding.FriendListBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class HideTextAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageListFragment state;
    public final Boolean visible;

    public HideTextAction(MessageListFragment state, Boolean visible, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.visible = visible;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Copies the fragment and flag into a new instance tied to the given continuation.
        return new HideTextAction(state, visible, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The body runs at once and never suspends, so Unit is returned directly.
        HideTextAction action = (HideTextAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        FriendListBinding binding = state.binding;
        if (binding != null) {
            View statusText = (TextView) binding.statusText;
            if (statusText != null) {
                Boolean trueValue = Boolean.TRUE;
                // 0 is View.VISIBLE and 8 is View.GONE; areEqual accepts null, so a null flag
                // hides the text. Example: visible = FALSE gives 8.
                statusText.setVisibility(Intrinsics.areEqual(visible, trueValue) ? 0 : 8);
            }
        }
        return Unit.INSTANCE;
    }
}
