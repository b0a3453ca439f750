/*
 * Saves the state of a suspended TypedHolder.connectWithSelector call. It keeps a Function1, a
 * SessionHandle and a j_2 across suspension, and on resume it stores the result in d, sets the
 * sign bit of f and re-enters connectWithSelector with itself.
 */
package io.ktor.client.engine.cio;

import kotlin.jvm.functions.Function1;

import app.messaging.TypedHolder;

import session.SessionHandle;

public final class e_2 extends coroutine.Continuation2 {
    public final TypedHolder e;
    public Object d;
    public int f;
    public Function1 b;
    public SessionHandle c;
    public io.ktor.network.sockets.j_2 a;

    public e_2(TypedHolder typedHolder, coroutine.Continuation2 continuation) {
        super(continuation);
        this.e = typedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.d = obj;
        this.f |= Integer.MIN_VALUE;
        return this.e.connectWithSelector(null, null, this);
    }
}
