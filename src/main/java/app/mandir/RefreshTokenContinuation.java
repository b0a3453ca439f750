/*
 * Resumption state for GodsScreenPresenter.refreshToken. invokeSuspend keeps the result, sets the
 * sign bit of stateBits, and calls refreshToken again with itself.
 */
package app.mandir;

public final class RefreshTokenContinuation extends a80.c_2 {
   public Object result;
   public final GodsScreenPresenter owner;
   public int stateBits;

   public RefreshTokenContinuation(GodsScreenPresenter owner, a80.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.refreshToken(this);
   }
}
