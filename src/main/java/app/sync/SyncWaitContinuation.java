package app.sync;

import coroutines.ContinuationBase;

public final class SyncWaitContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final SessionConfigRepository repository;

   public SyncWaitContinuation(SessionConfigRepository repository, ContinuationBase completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume; saveSessionConfig is re-entered with null because its real
      // arguments live in this frame.
      this.label |= Integer.MIN_VALUE;
      return this.repository.saveSessionConfig(null, this);
   }
}
