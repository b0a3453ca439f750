/*
 * Holds the state of a suspended BrushFactory.load between resumptions: a result and a label.
 * invokeSuspend stores the result and re-enters load with a null argument and this continuation.
 */
package app.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import brush.BrushFactory;

public final class LoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final BrushFactory owner;

   public LoadContinuation(BrushFactory owner, Continuation $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended load.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
