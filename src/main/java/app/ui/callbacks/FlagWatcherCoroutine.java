/*
 * A Compose coroutine body that checks a shared running flag and, when it is true, resets a shared
 * counter and launches a countdown coroutine in a scope captured at construction. It holds no
 * state of its own beyond the two shared state holders and that scope. create makes a fresh
 * instance over the same three, and invoke creates one and runs it straight away. The body
 * finishes in a single step and never suspends.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.coroutines.ScopeLauncher;
import app.util.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlagWatcherCoroutine extends SuspendLambda implements Function2 {
    public final MutableState isRunning;
    public final MutableIntState counter;
    public final CoroutineScope scope;

    public FlagWatcherCoroutine(CoroutineScope coroutineScope, MutableState isRunning, MutableIntState counter, Continuation continuation) {
        super(2, continuation);
        scope = coroutineScope;
        this.isRunning = isRunning;
        this.counter = counter;
    }

    /**
     * The receiver argument is ignored, so the new instance keeps the scope given to this one and
     * the countdown is launched there.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        MutableState runningState = isRunning;
        MutableIntState counter = this.counter;
        FlagWatcherCoroutine flagWatcherCoroutine =
            new FlagWatcherCoroutine(/* scope = */ scope, runningState, counter, completion);
        return flagWatcherCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagWatcherCoroutine)create((CoroutineScope)obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultChecks.throwOnFailure(obj);
        // When the flag is set, reset the counter to 59 and start the countdown in the outer scope
        if (((Boolean)isRunning.getValue()).booleanValue()) {
            counter.setIntValue(59);
            CountdownTask task = new CountdownTask(counter, null);

            ScopeLauncher.launch(this.scope, null, task, 3);
        }
        return Unit.INSTANCE;
    }
}
