/*
 * Continuation for SuspendStateMachine.secondStep that keeps the start time, a ValueSupplier and a
 * LockHolder across suspension. When resumed it stores the result, sets the sign bit of state and
 * re-enters secondStep with 0, null and itself, so the step reads its saved values from this
 * object.
 */
package app.db;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wh.ContinuationImpl;

import ei.ValueSupplier;

import fi.LockHolder;

public final class SecondStepContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public long startMillis;
   public ValueSupplier semaphore;
   public LockHolder lockHolder;
   public final SuspendStateMachine stateMachine;

   public SecondStepContinuation(SuspendStateMachine stateMachine, ContinuationImpl completion) {
      super(completion);
      this.stateMachine = stateMachine;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // flag that this continuation is being resumed
      this.state |= Integer.MIN_VALUE;
      return this.stateMachine.secondStep(0L, (ValueSupplier)null, this);
   }
}
