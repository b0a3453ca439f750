/*
 * Wraps a one-argument callback and a fixed boolean as a suspend lambda that never suspends: when
 * it runs, it passes the boxed boolean to the callback once and finishes with Unit. invoke builds
 * a fresh copy through create for the given continuation and runs that copy at once. The variant
 * number is only carried into the copy.
 */
package app.mandir;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BooleanCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Function1 $callback;
    /**
     * This value is handed to $callback as Boolean.valueOf on every run.
     */
    public final boolean $state;

    public BooleanCallbackInvoker(Function1 function1, boolean z, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.$callback = function1;
        this.$state = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new BooleanCallbackInvoker(this.$callback, this.$state, continuation, 0);
            case 1:
                return new BooleanCallbackInvoker(this.$callback, this.$state, continuation, 1);
            default:
                return new BooleanCallbackInvoker(this.$callback, this.$state, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanCallbackInvoker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the callback does not run in that case.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(Boolean.valueOf(this.$state));
        return Unit.INSTANCE;
    }
}
