/*
 * Continuation for repository.getCachedGods: it keeps the value the coroutine was resumed with,
 * sets the sign bit of the label to signal resumption and calls getCachedGods again with itself.
 */
package cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryFetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final GodsCacheRepository repository;

   public RepositoryFetchContinuation(GodsCacheRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.getCachedGods(this);
   }
}
