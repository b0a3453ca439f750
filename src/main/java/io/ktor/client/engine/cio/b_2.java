/*
 * Saves the state of a suspended call to the owner's l method. The fields keep an ApiClient, a k_2
 * and a CoroutineContext across suspension, and on resume invokeSuspend re-enters l with null and
 * itself.
 */
package io.ktor.client.engine.cio;

import kotlin.coroutines.CoroutineContext;

import network.ApiClient;

public final class b_2 extends coroutine.Continuation2 {
    public final c_2 e;
    public Object d;
    public int f;
    public ApiClient a;
    public k_2 c;
    public CoroutineContext b;

    public b_2(c_2 owner, coroutine.Continuation2 continuation) {
        super(continuation);
        this.e = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.d = obj;
        // f holds the state bits, and its sign bit marks this call to l as a resume.
        this.f |= Integer.MIN_VALUE;
        return this.e.l(null, this);
    }
}
