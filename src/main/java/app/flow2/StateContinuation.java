/*
 * Holds the state of a suspended FilterFlowCollector.emit: a result and a label. invokeSuspend
 * stores the result and re-enters emit with a null value and this continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FilterFlowCollector owner;

   public StateContinuation(FilterFlowCollector owner, Continuation $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended emit.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit((Object)null, this);
   }
}
