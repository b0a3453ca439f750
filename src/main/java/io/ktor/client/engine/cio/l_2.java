/*
 * A Function1 called with an optional Throwable that completes the stored Job2 with null. Every
 * kind, and every cause including null, takes this same step.
 */
package io.ktor.client.engine.cio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import job.Job2;

public final class l_2 implements Function1 {
    public final int a;
    public final Job2 b;

    public l_2(Job2 job, int kind) {
        this.a = kind;
        this.b = job;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.a;
        // The cause is cast but not used, so the Job2 completes the same way whether the argument
        // is an error or null.
        Throwable cause = (Throwable) obj;
        switch (kind) {
            case 0:
                b.complete(null);
                return Unit.INSTANCE;
            default:
                b.complete(null);
                return Unit.INSTANCE;
        }
    }
}
