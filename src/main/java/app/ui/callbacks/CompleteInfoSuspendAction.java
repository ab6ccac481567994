/*
 * A coroutine body that submits the guide info with an uploaded avatar URL through the activity's
 * view model. create builds a fresh copy for each run, and invoke starts that copy. invokeSuspend
 * does the work without suspending, so it finishes in one step and returns Unit.
 */
package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity;

import app.auth.GuideViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CompleteInfoSuspendAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String headUrl;
    public final CompleteInfoActivity activity;
    public CompleteInfoSuspendAction(CompleteInfoActivity completeInfoActivity, String headUrl, Continuation continuation) {
        super(2, continuation);
        activity = completeInfoActivity;
        this.headUrl = headUrl;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CompleteInfoSuspendAction(activity, headUrl, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // A new instance per call keeps each run bound to its own continuation instead of sharing
        // this object's.
        return ((CompleteInfoSuspendAction) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure handed in on resume is rethrown before the submit runs.
        ResultKt.throwOnFailure(result);
        GuideViewModel completeInfoViewModel = activity.infoViewModel;
        if (completeInfoViewModel != null) {
            // With no view model the submit is skipped, and the coroutine still completes
            // normally.
            completeInfoViewModel.submitGuideInfo(headUrl);
        }
        return Unit.INSTANCE;
    }
}
