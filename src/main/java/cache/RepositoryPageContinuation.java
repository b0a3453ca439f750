/*
 * Continuation for the static RoomCardStore.replaceAll on store: it keeps the result, sets the
 * sign bit of the label and calls replaceAll(store, null, this) again. The savedStore and cards
 * fields are not written here.
 */
package cache;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryPageContinuation extends ContinuationImpl {
   public RoomCardStore savedStore;
   public List cards;
   public Object result;
   public int label;
   public final RoomCardStore store;

   public RepositoryPageContinuation(RoomCardStore store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return RoomCardStore.replaceAll(this.store, null, this);
   }
}
