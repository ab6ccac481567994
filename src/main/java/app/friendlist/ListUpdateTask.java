/*
 * A two-argument suspend lambda written out in Java. invoke builds a fresh copy through create and
 * runs its invokeSuspend, which hands the fragment to homeActivityCoroutine and returns that
 * call's result, so a suspension there suspends this lambda too.
 */
package app.friendlist;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * On the main thread after the chats list changed: tells HomeActivity whether the list is empty
 * (homeActivityCoroutine).
 */
public final class ListUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageListFragment fragment;

    public ListUpdateTask(MessageListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Each start gets its own instance bound to the new continuation and carrying only the
        // fragment; the incoming value is ignored.
        return new ListUpdateTask(fragment, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ListUpdateTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result passed in on resumption is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        return HomeActivityCoroutineKt.homeActivityCoroutine(fragment, this);
    }
}
