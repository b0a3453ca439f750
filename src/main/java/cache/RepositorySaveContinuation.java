/*
 * Continuation for repository.saveCardsRaw: it keeps the resumed result, sets the label's sign bit
 * so the call is seen as a resumption, and re-enters saveCardsRaw with null and itself.
 */
package cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositorySaveContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final GodsCacheRepository repository;

   public RepositorySaveContinuation(GodsCacheRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.saveCardsRaw(null, this);
   }
}
