/*
 * invokeSuspend keeps the incoming result in b and sets the top bit of d so r0.l reuses this
 * object rather than making a new one. It then re-enters r0.l with owner c.
 */
package androidx.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for the suspending r0.l call.
public final class a1_2 extends ContinuationImpl {
   public int a;
   public Object b;
   public int d;
   public final r0 c;

   public a1_2(r0 owner, Continuation completion) {
      super(completion);
      this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.b = result;
      this.d |= Integer.MIN_VALUE;
      return r0.l(this.c, this);
   }
}
