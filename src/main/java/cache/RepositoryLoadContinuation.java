package cache;

import coroutines.ContinuationBase;

public final class RepositoryLoadContinuation extends ContinuationBase {
   public String key;
   public Object result;
   public int label;
   public final GodsCacheRepository repository;

   public RepositoryLoadContinuation(GodsCacheRepository repository, ContinuationBase completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume so getCachedCardsJson2 continues from the stored key and label
      // instead of the null argument.
      this.label |= Integer.MIN_VALUE;
      return this.repository.getCachedCardsJson2(null, this);
   }
}
