/*
 * Coroutine body that, when enabled, starts a SuspendActionCoroutine on the given scope with the
 * shared action context and then returns at once. kind is carried through create and passed on as
 * the action kind. An instance built with kind 0 starts action 0, and any other kind starts action
 * 1.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlaybackCoroutine extends a80.h implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final CoroutineScope scope;
    public final x1.c_2 actionContext;

    public PlaybackCoroutine(boolean z, CoroutineScope coroutineScope, x1.c_2 actionContext, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.enabled = z;
        this.scope = coroutineScope;
        this.actionContext = actionContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new PlaybackCoroutine(this.enabled, this.scope, this.actionContext, continuation, 0);
            default:
                return new PlaybackCoroutine(this.enabled, this.scope, this.actionContext, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create with the given continuation and runs
        // it, so the stored fields are reused but each run has its own coroutine object.
        return ((PlaybackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x1.c_2 actionContext = this.actionContext;
        CoroutineScope coroutineScope = this.scope;
        boolean z = this.enabled;
        z70.a_2 coroutineSingletons = z70.a_2.COROUTINE_SUSPENDED;
        gb0.c_2.N(obj);
        // When enabled is false nothing is started and the body just returns Unit.
        if (z) {
            x80.d0_2.B(coroutineScope, null, null, new SuspendActionCoroutine(actionContext, (Continuation) null, this.kind == 0 ? 0 : 1), 3);
        }
        return Unit.INSTANCE;
    }
}
