/*
 * Acts as a three-argument suspend predicate over a Boolean flag and a long time, which also reads
 * the paused and reset-time values from two shared MutableState2 holders. invoke copies its
 * arguments into the Z$0 and J$0 fields of a fresh instance and runs invokeSuspend on that copy at
 * once. The body never suspends, so each call returns a Boolean directly.
 */
package app.ui9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.compose4.MutableState2;
import functions.TriFunction;
import layout.Spacing;
import results.ResultChecks;

public final class AutoRefreshCondition extends SuspendLambda implements TriFunction {
    public final MutableState2 $isPaused$delegate;
    public final MutableState2 $resetTime$delegate;
    public boolean Z$0;
    public long J$0;

    public AutoRefreshCondition(MutableState2 mutableState2, MutableState2 mutableState22, Continuation continuation) {
        // Arity 3 covers the flag, the time and the continuation that invoke receives.
        super(3, continuation);
        this.$isPaused$delegate = mutableState2;
        this.$resetTime$delegate = mutableState22;
    }

    @Override
    public final Object invoke(Object bool, Object l, Object continuation) {
        boolean booleanValue = (Boolean) bool;
        long longValue = ((Number) l).longValue();
        // A fresh instance per call keeps Z$0 and J$0 separate between calls that share the same
        // two state holders.
        AutoRefreshCondition autoRefreshCondition = new AutoRefreshCondition(this.$isPaused$delegate, this.$resetTime$delegate, (Continuation) continuation);
        autoRefreshCondition.Z$0 = booleanValue;
        autoRefreshCondition.J$0 = longValue;
        return autoRefreshCondition.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.Z$0;
        long j = this.J$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // A true flag returns FALSE before either holder is read. Example: with the flag false,
        // not paused and resetTime 10000, a time of 9500 gives TRUE and 9499 gives FALSE.
        if (z) {
            return Boolean.FALSE;
        }
        Spacing spacing = CarouselDefaults.spacing;
        // Ready when not paused and the time is at most 500 ms before the reset time.
        return Boolean.valueOf(!(Boolean) this.$isPaused$delegate.getValue() && j >= ((Number) this.$resetTime$delegate.getValue()).longValue() - 500L);
    }
}
