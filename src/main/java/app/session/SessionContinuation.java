/*
 * Resumes owner.await after a suspension. The result is stored and the top bit of flags is set so
 * await reuses this object, then await is called again.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SessionContinuation extends ContinuationImpl {
   public final AbortException owner;
   public Object result;
   public int flags;

   public SessionContinuation(AbortException owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.await(null, this);
   }
}
