/*
 * Resumes the a method of i1_2. The result goes into b, the top bit of d marks this object for
 * reuse, and the int array a carries state across the suspension.
 */
package androidx.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class h1_2 extends ContinuationImpl {
   public int[] a;
   public Object b;
   public int d;
   public final i1_2 c;

   public h1_2(i1_2 owner, Continuation continuation) {
      super(continuation);
      this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.b = result;
      this.d |= Integer.MIN_VALUE;
      return this.c.a(null, this);
   }
}
