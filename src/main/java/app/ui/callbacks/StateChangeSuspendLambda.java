/*
 * Runs one of two supplied actions according to an integer state, as a two-argument suspend
 * lambda. create copies the captured actions and state with a fresh continuation, and invoke
 * builds such a copy and runs its body at once. invokeSuspend reads the state: 1 runs
 * $onState1Action, 2 runs $onState2Action, and null or any other number runs neither.
 */
package app.ui.callbacks;

import androidx.compose.runtime.f1_2;

import continuations.Continuation;
import functions.SuspendFunction2;
import functions.ValueSupplier;
import lang.Unit;
import results.ResultChecks;
import suspend.SuspendLambda;

public final class StateChangeSuspendLambda extends SuspendLambda implements SuspendFunction2 {
    public final ValueSupplier $onState1Action;
    public final ValueSupplier $onState2Action;
    public final f1_2 $state;

    public StateChangeSuspendLambda(ValueSupplier valueSupplier, ValueSupplier valueSupplier2, f1_2 state, Continuation continuation) {
        super(2, continuation);
        this.$onState1Action = valueSupplier;
        this.$onState2Action = valueSupplier2;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        f1_2 state = this.$state;
        return new StateChangeSuspendLambda(this.$onState1Action, this.$onState2Action, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        StateChangeSuspendLambda stateChangeSuspendLambda = (StateChangeSuspendLambda) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body finishes without suspending, so invoke returns Unit directly.
        stateChangeSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        Integer num = (Integer) this.$state.getValue();
        if (num != null && num.intValue() == 1) {
            this.$onState1Action.invoke();
        } else if (num != null && num.intValue() == 2) {
            this.$onState2Action.invoke();
        }
        return Unit.INSTANCE;
    }
}
