/*
 * Despite its name, this continuation resumes GodsScreenPresenter.loadCredentials. It stores the
 * result and flags stateBits, then passes itself back to loadCredentials.
 */
package app.mandir;

public final class ResumeOwnerContinuation extends a80.c_2 {
   public Object result;
   public final GodsScreenPresenter owner;
   public int stateBits;

   public ResumeOwnerContinuation(GodsScreenPresenter owner, a80.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the resumed call before re-entering the suspending method.
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.loadCredentials(this);
   }
}
