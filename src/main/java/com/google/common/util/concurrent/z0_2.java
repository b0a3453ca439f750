/*
 * Forwards tasks to a delegate executor. If the delegate rejects a task, the
 * RejectedExecutionException goes to the stored j0_2 through setException.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class z0_2 implements Executor {
    public final Executor a;
    public final j0_2 b;

    public z0_2(Executor delegate, j0_2 future) {
        this.a = delegate;
        this.b = future;
    }

    @Override
    public final void execute(final Runnable r) {
        try {
            this.a.execute(r);
        } catch (final RejectedExecutionException passToBoundFuture) {
            // The rejection is recorded on the j0_2 and is not rethrown from execute.
            this.b.setException(passToBoundFuture);
        }
    }
}
