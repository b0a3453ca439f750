package androidx.room;

import app.state5.Continuation2;

// Continuation state for the suspending r0.l call.
public final class a1_2 extends Continuation2 {
   public int a;
   public Object b;
   public int d;
   public final r0 c;

   public a1_2(r0 owner, Continuation2 completion) {
      super(completion);
      this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.b = result;
      // The sign bit marks a resumed call, so r0.l continues from saved state.
      this.d |= Integer.MIN_VALUE;
      return r0.l(this.c, this);
   }
}
