/*
 * Saves the state of a suspended call to the owner's u method. It keeps a WebSocketRawSerializer,
 * two m_2 values, a counter, a CoroutineContext, an ApiClient and a long across suspension. On
 * resume it re-enters u with itself.
 */
package io.ktor.client.engine.cio;

import kotlin.coroutines.CoroutineContext;

import network.ApiClient;

import websocket.WebSocketRawSerializer;

public final class h extends coroutine.Continuation2 {
    public final k_2 i;
    public Object h;
    public int j;
    public WebSocketRawSerializer e;
    public io.ktor.utils.io.m_2 d;
    public io.ktor.utils.io.m_2 c;
    public int g;
    public CoroutineContext b;
    public ApiClient a;
    public long f;

    public h(k_2 owner, coroutine.Continuation2 continuation) {
        super(continuation);
        this.i = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.h = obj;
        // j carries the state bits, while h holds the value resumed with.
        this.j |= Integer.MIN_VALUE;
        return this.i.u(null, null, this);
    }
}
