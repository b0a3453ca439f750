/*
 * Continuation for owner.runLocked: it stores the resumed result, flags the label as resumed and
 * calls runLocked again with itself. The state and mutex fields are not written by this class.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

public final class MutexLockContinuation extends ContinuationImpl {
   public Object state;
   public Mutex mutex;
   public Object result;
   public int label;
   public final SyncOwner owner;

   public MutexLockContinuation(SyncOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.runLocked(this);
   }
}
