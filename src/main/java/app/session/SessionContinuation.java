package app.session;

import app.state5.Continuation2;

public final class SessionContinuation extends Continuation2 {
   public final AbortException owner;
   public Object result;
   public int flags;

   public SessionContinuation(AbortException owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed await rather than a new one.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.await(null, this);
   }
}
