/*
 * Holds the state of a suspended BrushFactory.fetch between resumptions: the resumed result, a
 * label, and cursor and source fields. invokeSuspend stores the result and re-enters fetch with
 * null arguments and this continuation.
 */
package app.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import brush.BrushFactory;
import paging.PageCursor;

public final class FetchContinuation extends ContinuationImpl {
   public PageCursor cursor;
   public Object result;
   public BrushFactory source;
   public int label;
   public final BrushFactory owner;

   public FetchContinuation(BrushFactory owner, Continuation $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended fetch.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetch(null, null, this);
   }
}
