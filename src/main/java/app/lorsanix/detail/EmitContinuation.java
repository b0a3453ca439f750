/*
 * Holds the state of a suspended MappingCollector.emit call; when resumed, it saves the result and
 * calls emit again with itself as the continuation.
 */
package app.lorsanix.detail;

import kotlin.coroutines.Continuation;

import app.dispatch2.MappingCollector;

public final class EmitContinuation extends coroutines.Continuation2 {
   
   public final MappingCollector owner;
   
   public Object result;
   
   public int label;

   public EmitContinuation(MappingCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the resume flag before re-entering emit
      this.label = this.label | Integer.MIN_VALUE;
      // Passes null as the emitted value together with this object, whose result and label fields
      // carry the resumed state.
      return this.owner.emit((Object)null, this);
   }
}
