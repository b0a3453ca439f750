/*
 * Saves the state of a suspended AppHelpers.connectTunnel call. It keeps a t_2, a ControlLambda,
 * an m_2 and a DelegatingHolder across suspension. On resume it stores the result in e, sets the
 * sign bit of f and re-enters connectTunnel with nulls and itself.
 */
package io.ktor.client.engine.cio;

import app.io.continuations.ControlLambda;

import io.ktor.utils.io.t_2;

import app.libversion.DelegatingHolder;
import app.util2.AppHelpers;

import kotlin.coroutines.Continuation;

public final class p_2 extends coroutine.Continuation2 {
    public Object e;
    public int f;
    public t_2 b;
    public ControlLambda d;
    public io.ktor.utils.io.m_2 a;
    public DelegatingHolder c;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.e = obj;
        this.f |= Integer.MIN_VALUE;
        return AppHelpers.connectTunnel(null, null, null, this);
    }

    public p_2(Continuation continuation) {
        super(continuation);
    }
}
