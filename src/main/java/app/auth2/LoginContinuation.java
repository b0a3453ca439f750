/*
 * Holds the resumable state of a deeplink-handling coroutine. The deeplink data, an AuthSession,
 * four strings and two flags survive across suspensions.
 */
package app.auth2;

import app.screens.AppScreensKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DeeplinkData L$0;
    public AuthSession L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public boolean Z$0;
    public boolean Z$1;

    public LoginContinuation(Continuation completion) {
        super(completion);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters executeDeeplinkAction with null arguments, so
        // the resumed call works from these saved fields.
        this.label |= 0x80000000;
        return AppScreensKt.executeDeeplinkAction(null, null, this);
    }
}
