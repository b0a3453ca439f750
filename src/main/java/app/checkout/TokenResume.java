/*
 * Saves the state of a suspended AddressFormViewModel.lookupPinCode call, keeping the token
 * between steps. On resume, invokeSuspend stores the result, sets the sign bit of state and
 * re-enters lookupPinCode with itself.
 */
package app.checkout;

public final class TokenResume extends coroutine.Continuation2 {
    public final AddressFormViewModel owner;
    public Object result;
    public int state;
    public String token;

    public TokenResume(AddressFormViewModel addressFormViewModel, coroutine.Continuation2 continuation) {
        super(continuation);
        this.owner = addressFormViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return AddressFormViewModel.lookupPinCode(this.owner, null, this);
    }
}
