/*
 * Suspended state of LoginStateCollector.handleLoginState, with fields for a LoginEntry, a
 * UserSession and a LoginState.
 */
package app.analytics7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationI extends ContinuationImpl {
    public LoginEntry entry;
    public int label;
    public Object result;
    public UserSession session;
    public LoginState state;
    public final LoginStateCollector collector;

    public ContinuationI(LoginStateCollector loginStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = loginStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After the sign bit is set, handleLoginState is called again with null for its value and
        // this object as continuation.
        return this.collector.handleLoginState(null, this);
    }
}
