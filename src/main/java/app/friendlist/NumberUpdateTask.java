/*
 * Shaped like ListUpdateTask but also carries the unread number. invoke copies itself through
 * create, and invokeSuspend passes the fragment and the number to homeBadgeCoroutine and returns
 * that call's result.
 */
package app.friendlist;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** On the main thread: the home badge of the chats tab shows while the unread count is above 0 (homeBadgeCoroutine). */
public final class NumberUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Boxed, so it may be null; it is passed on as given.
     */
    public final Integer number;
    public final MessageListFragment fragment;

    public NumberUpdateTask(Integer number, MessageListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.number = number;
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Copies both the number and the fragment into the new instance, so each run sees the
        // values given at construction.
        return new NumberUpdateTask(number, fragment, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((NumberUpdateTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result passed in on resumption is rethrown before the badge call is made.
        ResultKt.throwOnFailure(result);
        return HomeBadgeCoroutineKt.homeBadgeCoroutine(fragment, number, this);
    }
}
