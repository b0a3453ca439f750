/*
 * Carries the suspended state of GodsScreenPresenter.validateToken in label, name and result; each
 * resume records the value, flags label and re-enters validateToken with a null first argument and
 * this object.
 */
package app.mandir;

// Continuation state for GodsScreenPresenter.validateToken.
public final class NamedStepContinuation extends a80.c_2 {

    /**
     * The flag is OR-ed in, so the low bits survive: 1 becomes 0x80000001.
     */
    public int       label;
    public String    name;
    public Object    result;
    public final GodsScreenPresenter owner;

    public NamedStepContinuation(GodsScreenPresenter onDeferredDeeplinkRedirected, a80.c_2 createNotificationActCategoryTimeSpend) {
        super(createNotificationActCategoryTimeSpend);
        this.owner = onDeferredDeeplinkRedirected;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        return owner.validateToken(null, this);
    }
}
