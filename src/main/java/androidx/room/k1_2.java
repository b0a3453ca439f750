package androidx.room;

import app.state5.Continuation2;

import db.lock.RefCountedCloser;

public final class k1_2 extends Continuation2 {
   public RefCountedCloser a;
   public Object b;
   public int d;
   public final r1_2 c;

   public k1_2(r1_2 owner, Continuation2 completion) {
      super(completion);
      this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.b = result;
      // The sign bit flags the resumption before r1_2.b is re-entered with this state.
      this.d |= Integer.MIN_VALUE;
      return r1_2.b(this.c, this);
   }
}
