/*
 * Holds the suspended state of AppScreens.shouldRequestNotifications, keeping the latest result
 * and the resume label.
 */
package app.ui6;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resume, and the function is called again with only this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return AppScreens.shouldRequestNotifications(this);
    }

    public ScreenContinuation(Continuation $completion) {
        super($completion);
    }
}
