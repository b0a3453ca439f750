/*
 * Continuation for repository.saveGods: it records the value it is resumed with, flags the label
 * with the sign bit and calls saveGods again, passing null and itself as the continuation.
 */
package cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryRefreshContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final GodsCacheRepository repository;

   public RepositoryRefreshContinuation(GodsCacheRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.saveGods(null, this);
   }
}
