/*
 * Holds the suspended state of the static AppScreens.reverseGeocodeCity, keeping the latest result
 * and the resume label.
 */
package app.ui6;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // On resume the coordinates are passed as 0.0 together with this object, which carries the
        // label and the result.
        return AppScreens.reverseGeocodeCity(0.0, 0.0, this);
    }

    public LocationContinuation(Continuation $completion) {
        super($completion);
    }
}
