/*
 * A coroutine body that reads a pager state's current page and passes it, boxed as an Integer, to
 * an optional callback, then completes without suspending. invoke uses create to build a copy
 * bound to the given continuation and runs it once with Unit. Both kinds take identical steps, and
 * create maps any non-zero kind to 1.
 */
package app.ordertracker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.compose.foundation.pager.PagerState;

public final class CountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Optional. When it is null, the body only checks for failure and returns Unit.
     */
    public final Function1 $statusCallback;
    /**
     * Pager state that is read for its current page when the body runs, not when the coroutine is
     * created.
     */
    public final PagerState $countCallback;

    public CountCoroutine(Function1 function1,
                          PagerState pagerState,
                          Continuation continuation,
                          int kind){
        super(2, continuation);
        this.kind = kind;
        this.$statusCallback = function1;
        this.$countCallback = pagerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any non-zero kind produces a copy of kind 1. Both copies share the same callback and
        // pager state.
        if (this.kind != 0){
            PagerState pagerState = this.$countCallback;
            Function1 function1 = this.$statusCallback;
            return new CountCoroutine(function1, pagerState, continuation, 1);
        }else {
            PagerState pagerState2 = this.$countCallback;
            Function1 function12 = this.$statusCallback;
            return new CountCoroutine(function12, pagerState2, continuation, 0);
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        if (this.kind != 0){
            CoroutineScope coroutineScope = (CoroutineScope) p0;

            Continuation continuation = (Continuation) p1;
            return ((CountCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }else {
            CoroutineScope coroutineScope = (CoroutineScope) p0;

            Continuation continuation = (Continuation) p1;
            return ((CountCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        if (this.kind != 0){
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

            // Rethrows a failed resume result before the callback can see a page number.
            ResultKt.throwOnFailure(obj);

            Function1  function1 = this.$statusCallback;
            if (function1 != null){
                // The page is read at this moment, so if the pager is on page 3 when the body
                // runs, the callback receives 3.
                function1.invoke(new Integer(this.$countCallback.getCurrentPage()));
            }

            return Unit.INSTANCE;
        }else {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

            ResultKt.throwOnFailure(obj);

            Function1  function1 = this.$statusCallback;
            if (function1 != null){
                function1.invoke(new Integer(this.$countCallback.getCurrentPage()));
            }

            return Unit.INSTANCE;
        }
    }

}
