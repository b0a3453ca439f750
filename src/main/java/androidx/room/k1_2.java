/*
 * Resumes r1_2.b with owner c after a suspension. The result lands in b, d gets its top bit set to
 * flag reuse, and a keeps a RefCountedCloser across the pause.
 */
package androidx.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import db.lock.RefCountedCloser;

public final class k1_2 extends ContinuationImpl {
   public RefCountedCloser a;
   public Object b;
   public int d;
   public final r1_2 c;

   public k1_2(r1_2 owner, Continuation completion) {
      super(completion);
      this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.b = result;
      this.d |= Integer.MIN_VALUE;
      return r1_2.b(this.c, this);
   }
}
