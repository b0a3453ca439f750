/*
 * Resumption object for MappingCollector.emit. invokeSuspend records the result, marks stateBits
 * with the sign bit, then re-enters emit, passing null as the value and this object as
 * continuation.
 */
package app.flow4;

import app.dispatch2.MappingCollector;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuationAlt extends a80.c_2 {
   public Object result;
   public final MappingCollector collector;
   public int stateBits;

   public FlowEmitContinuationAlt(MappingCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
