/*
 * Continuation for repository.getCachedCardsJson2: it stores the incoming result, marks the label
 * with its sign bit and re-enters getCachedCardsJson2 with null and itself. The key field is not
 * assigned in this class.
 */
package cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryLoadContinuation extends ContinuationImpl {
   public String key;
   public Object result;
   public int label;
   public final GodsCacheRepository repository;

   public RepositoryLoadContinuation(GodsCacheRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.getCachedCardsJson2(null, this);
   }
}
