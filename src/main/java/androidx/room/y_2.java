package androidx.room;

import app.state5.Continuation2;

import app.ui.MessageHandler;

public final class y_2 extends Continuation2 {
   public Object a;
   public int c;
   public final MessageHandler b;

   public y_2(MessageHandler owner, Continuation2 completion) {
      super(completion);
      this.b = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.a = result;
      // The sign bit marks a resumed dispatch rather than a new one.
      this.c |= Integer.MIN_VALUE;
      return this.b.dispatch(null, this);
   }
}
