/*
 * Serves as the continuation for a suspended emit on target. When resumed, it records the result
 * and re-enters target.emit with itself as the continuation.
 */
package app.flow8;

import androidx.room.p_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final p_2 target;

   public FlowEmitContinuation(p_2 target, Continuation completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this call as a resumption for the Kotlin coroutine state
      // machine, not a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.target.emit(null, this);
   }
}
