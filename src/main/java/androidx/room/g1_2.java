/*
 * Holds state for a suspended r1_2.a call. invokeSuspend saves the result in b and sets the top
 * bit of d so the call takes this object back, then re-enters r1_2.a with owner c.
 */
package androidx.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class g1_2 extends ContinuationImpl {
   public Object a;
   public Object b;
   public int d;
   public final r1_2 c;

   public g1_2(r1_2 owner, Continuation completion) {
      super(completion);
      this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.b = result;
      this.d |= Integer.MIN_VALUE;
      return r1_2.a(this.c, null, this);
   }
}
