/*
 * Continuation for repository.saveSessionConfig: it saves the resumed result, marks the label with
 * the sign bit and calls saveSessionConfig again, passing null for the config and itself as the
 * continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncWaitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SessionConfigRepository repository;

   public SyncWaitContinuation(SessionConfigRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.saveSessionConfig(null, this);
   }
}
