/*
 * Resumes MessageHandler.dispatch after a suspension. The result is stored in a, and the top bit
 * of c is set so dispatch picks this object up again.
 */
package androidx.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.ui.MessageHandler;

public final class y_2 extends ContinuationImpl {
   public Object a;
   public int c;
   public final MessageHandler b;

   public y_2(MessageHandler owner, Continuation completion) {
      super(completion);
      this.b = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.a = result;
      this.c |= Integer.MIN_VALUE;
      return this.b.dispatch(null, this);
   }
}
