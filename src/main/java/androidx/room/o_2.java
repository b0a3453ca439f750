/*
 * Resumes emit on the p_2 owner c. The result goes into a, and the top bit of b is set so emit
 * reuses this object when called again.
 */
package androidx.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class o_2 extends ContinuationImpl {
   public Object a;
   public int b;
   public final p_2 c;

   public o_2(p_2 owner, Continuation continuation) {
      super(continuation);
      this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.a = result;
      this.b |= Integer.MIN_VALUE;
      return this.c.emit(null, this);
   }
}
