/*
 * Continuation for getCachedCards2 on the repository: it stores the result, flags the label as
 * resumed and re-enters getCachedCards2 with a null argument and itself.
 */
package cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryKeyContinuation extends ContinuationImpl {
   /**
    * Not assigned by this class, which writes only result and label.
    */
   public String key;
   public Object result;
   public int label;
   public final GodsCacheRepository repository;

   public RepositoryKeyContinuation(GodsCacheRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.getCachedCards2(null, this);
   }
}
