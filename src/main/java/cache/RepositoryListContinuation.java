/*
 * Continuation for the static replaceAllCards on dao: it records the result, sets the label's sign
 * bit and calls replaceAllCards(dao, null, this) again. The savedDao and entities fields are not
 * written by this class.
 */
package cache;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryListContinuation extends ContinuationImpl {
   public DarshanCardsDao_Impl savedDao;
   public ArrayList entities;
   public Object result;
   public int label;
   public final DarshanCardsDao_Impl dao;

   public RepositoryListContinuation(DarshanCardsDao_Impl dao, Continuation completion) {
      super(completion);
      this.dao = dao;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DarshanCardsDao_Impl.replaceAllCards(this.dao, null, this);
   }
}
