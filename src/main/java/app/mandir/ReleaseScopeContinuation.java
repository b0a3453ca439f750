/*
 * A two-argument suspend lambda whose body checks the resumed value and then records a page entry
 * through MandirAnalytics.trackPageEntry with the captured analytics object. invoke gets a fresh
 * instance from create, carrying over the analytics object and the tag. It then runs that
 * instance's body at once with Unit. The body has no suspension point, so one call finishes the
 * work and returns Unit.
 */
package app.mandir;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.puja.common.PujaUiUtils;
import analytics.mandir.MandirAnalytics;

public final class ReleaseScopeContinuation extends SuspendLambda implements Function2 {
    /**
     * Branch tag. create keeps 0 as 0 and turns any other value into 1. Both bodies do the same
     * work.
     */
    public final int arity;
    public final MandirAnalytics $repository;

    public ReleaseScopeContinuation(final MandirAnalytics $repository, final Continuation continuation, final int arity) {
        // The 2 given to SuspendLambda is the lambda's parameter count, matching Function2.
        super(2, continuation);
        this.arity = arity;
        this.$repository = $repository;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        Continuation continuation2 = null;
        switch (this.arity) {
            default: {
                continuation2 = (Continuation)new ReleaseScopeContinuation(this.$repository, continuation, 1);
                return continuation2;
            }
            case 0: {
                continuation2 = (Continuation)new ReleaseScopeContinuation(this.$repository, continuation, 0);
                return continuation2;
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        Object invokeSuspend = null;
        final int arity = this.arity;
        // The second argument is the caller's continuation, and it becomes the completion of the
        // new instance.
        final Continuation continuation = (Continuation)o2;
        switch (arity) {
            default: {
                final Continuation create = this.create(o, continuation);
                invokeSuspend = ((ReleaseScopeContinuation)create).invokeSuspend(Unit.INSTANCE);
                return invokeSuspend;
            }
            case 0: {
                final Continuation create = this.create(o, continuation);
                invokeSuspend = ((ReleaseScopeContinuation)create).invokeSuspend(Unit.INSTANCE);
                return invokeSuspend;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.arity) {
            default: {
                // throwIfFailed runs on the resumed value before anything is tracked.
                PujaUiUtils.throwIfFailed(o);
                MandirAnalytics.trackPageEntry(this.$repository);
                return Unit.INSTANCE;
            }
            case 0: {
                PujaUiUtils.throwIfFailed(o);
                MandirAnalytics.trackPageEntry(this.$repository);
                return Unit.INSTANCE;
            }
        }
    }
}
