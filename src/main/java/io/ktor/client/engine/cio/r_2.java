/*
 * Saves the state of a suspended AppHelpers.writeRequest call. It keeps three booleans, a
 * Throwable, a p0_2, an int and a DelegatingHolder across suspension. On resume it stores the
 * result in h, sets the sign bit of i and calls writeRequest again with nulls, false, false and
 * itself.
 */
package io.ktor.client.engine.cio;

import io.ktor.utils.io.p0_2;

import app.libversion.DelegatingHolder;
import app.util2.AppHelpers;

import kotlin.coroutines.Continuation;

public final class r_2 extends coroutine.Continuation2 {
    public Object h;
    public int i;
    public boolean d;
    public Throwable c;
    public boolean e;
    public p0_2 a;
    public int g_2;
    public boolean f;
    public DelegatingHolder b;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.h = obj;
        this.i |= Integer.MIN_VALUE;
        return AppHelpers.writeRequest(null, null, false, false, this);
    }

    public r_2(Continuation continuation) {
        super(continuation);
    }
}
