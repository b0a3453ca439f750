package app.sync;

import coroutines.ContinuationBase;

import kotlinx.coroutines.sync.Mutex;

public final class MutexLockContinuation extends ContinuationBase {
   public Object state;
   public Mutex mutex;
   public Object result;
   public int label;
   public final SyncOwner owner;

   public MutexLockContinuation(SyncOwner owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells runLocked this object is being resumed, not freshly called, so
      // it reuses the saved state instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.owner.runLocked(this);
   }
}
