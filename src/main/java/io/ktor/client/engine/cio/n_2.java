/*
 * A Function1 that reacts to an optional Throwable by acting on the stored m_2, in one of four
 * ways chosen by kind. Kind 0 always passes the cause on, while the other kinds act only on a
 * non-null error, and two of them first check a condition on the channel.
 */
package io.ktor.client.engine.cio;

import io.ktor.utils.io.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class n_2 implements Function1 {
    public final int a;
    public final io.ktor.utils.io.m_2 b;

    public n_2(io.ktor.utils.io.m_2 byteChannel, int kind) {
        this.a = kind;
        this.b = byteChannel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            // Kind 0 hands the cause to s0_2.b even when it is null.
            case 0:
                Throwable cause = (Throwable) obj;
                s0_2.b(this.b, cause);
                return Unit.INSTANCE;
            case 1:
                Throwable err = (Throwable) obj;
                // Kind 1 calls a with the error only when one was given. A null argument does
                // nothing.
                if (err != null) {
                    this.b.a(err);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable err2 = (Throwable) obj;
                if (err2 != null) {
                    io.ktor.utils.io.m_2 ch2 = this.b;
                    // Kind 2 calls a only when the error is non-null and i() returns false.
                    if (!ch2.i()) {
                        ch2.a(err2);
                    }
                }
                return Unit.INSTANCE;
            default:
                Throwable err3 = (Throwable) obj;
                if (err3 != null) {
                    io.ktor.utils.io.m_2 ch3 = this.b;
                    // Any other kind calls a only when the error is non-null and e() returns
                    // false.
                    if (!ch3.e()) {
                        ch3.a(err3);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
