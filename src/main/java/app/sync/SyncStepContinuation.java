/*
 * On resumption, this continuation for counter.step stores the incoming result, sets the label's
 * sign bit and re-enters step with itself. The receiver field is not assigned by this class.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncStepContinuation extends ContinuationImpl {
   public SyncCounter receiver;
   public Object result;
   public int label;
   public final SyncCounter counter;

   public SyncStepContinuation(SyncCounter counter, Continuation completion) {
      super(completion);
      this.counter = counter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.counter.step(this);
   }
}
