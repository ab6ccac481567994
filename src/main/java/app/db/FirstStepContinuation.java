/*
 * Continuation for SuspendStateMachine.firstStep. When resumed it stores the result, sets the sign
 * bit of state and re-enters firstStep with itself, so the step can continue from the state saved
 * in this object.
 */
package app.db;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wh.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final SuspendStateMachine stateMachine;

   public FirstStepContinuation(SuspendStateMachine stateMachine, ContinuationImpl completion) {
      super(completion);
      this.stateMachine = stateMachine;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // flag that this continuation is being resumed
      this.state |= Integer.MIN_VALUE;
      return this.stateMachine.firstStep(this);
   }
}
