/*
 * Kotlin continuation for one suspending call. On resume it stores the result, sets the sign bit
 * of label so the resumed function knows it is re-entered, then calls p0_2.s with null and itself.
 */
package continuations;

import androidx.room.p0_2;

import app.pointer.Worker2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
   public Worker2 target;
   public Object result;
   public int label;

   public SuspendContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return p0_2.s(null, this);
   }
}
