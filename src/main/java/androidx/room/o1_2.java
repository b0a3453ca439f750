/*
 * Resumes the f method of owner c. The result is saved in b, the top bit of d is set so f reuses
 * this object, and a keeps a RefCountedCloser.
 */
package androidx.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import db.lock.RefCountedCloser;

public final class o1_2 extends ContinuationImpl {
   public RefCountedCloser a;
   public Object b;
   public int d;
   public final r1_2 c;

   public o1_2(r1_2 owner, Continuation completion) {
      super(completion);
      this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.b = result;
      this.d |= Integer.MIN_VALUE;
      return this.c.f(this);
   }
}
