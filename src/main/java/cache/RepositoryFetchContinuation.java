package cache;

import coroutines.ContinuationBase;

public final class RepositoryFetchContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final GodsCacheRepository repository;

   public RepositoryFetchContinuation(GodsCacheRepository repository, ContinuationBase completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume so getCachedGods continues from its saved label rather than
      // starting again.
      this.label |= Integer.MIN_VALUE;
      return this.repository.getCachedGods(this);
   }
}
