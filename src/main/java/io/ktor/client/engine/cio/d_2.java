/*
 * An ObjectPool set up at construction with several parts: a ByteBufferPool built with 19, a
 * BufferPool, and two fixed values, c of 1000 and d of 15000.
 */
package io.ktor.client.engine.cio;

import buffer.BufferPool;
import io.ktor.utils.io.pool.ObjectPool;
import pool.ByteBufferPool;

public final class d_2 extends ObjectPool {
    public final int c;
    public final ByteBufferPool a;
    public final BufferPool b;
    public final long d;

    public d_2() {
        this.a = new ByteBufferPool(19);
        this.b = new BufferPool();
        this.c = 1000;
        this.d = 15000L;
    }
}
