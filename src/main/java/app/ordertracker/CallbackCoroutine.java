/*
 * A coroutine body that, once started, passes one fixed value to a stored one-argument callback
 * and finishes without suspending. The kind picks the value: kinds 0 and 1 pass the integer 0,
 * kinds 2 and 5 pass true, and kinds 3 and 4 pass false. To start it, call invoke with a scope and
 * a continuation. That call uses create to build a fresh instance with the same kind and callback,
 * bound to that continuation, and then runs invokeSuspend on it with Unit. The instance that
 * receives invoke acts only as a template and never runs its own body.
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

/**
 * Arity 2 in the SuspendLambda constructor matches the scope and continuation pair that invoke
 * receives.
 */
public final class CallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses both the copy that create builds and the value that invokeSuspend sends. Any value
     * outside 0 to 4, including a negative one, becomes 5 in create.
     */
    public final int kind;
    /**
     * Kinds 0 and 1 accept null here. Every other kind invokes the callback without a null check,
     * so it must be non-null for those kinds.
     */
    public final Function1 callback;

    public CallbackCoroutine(int kind, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch returns a new instance bound to the given continuation and carrying the same
        // callback. For example, a template of kind 9 yields a copy of kind 5, which the default
        // branch of invokeSuspend handles by sending true.
        switch (this.kind){
            case 0 : {
                return new CallbackCoroutine(0, continuation, this.callback);
            }
            case 1 : {
                return new CallbackCoroutine(1, continuation, this.callback);
            }
            case 2 :{
                return new CallbackCoroutine(2, continuation, this.callback);
            }
            case 3: {
                return new CallbackCoroutine(3, continuation, this.callback);
            }
            case 4:{
                return new CallbackCoroutine(4, continuation, this.callback);
            }
            default: {
                return new CallbackCoroutine(5, continuation, this.callback);
            }
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        // All branches take the same steps: cast the arguments, build a bound copy, and run its
        // body once with Unit. The body never suspends, so the result is always Unit.
        switch (this.kind){
            case 0 : {
                CoroutineScope coroutineScope = (CoroutineScope) p0;
                Continuation continuation = (Continuation) p1;
                return ((CallbackCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 1 : {
                CoroutineScope coroutineScope = (CoroutineScope) p0;
                Continuation continuation = (Continuation) p1;
                return ((CallbackCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 2 :{
                CoroutineScope coroutineScope = (CoroutineScope) p0;
                Continuation continuation = (Continuation) p1;
                return ((CallbackCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                CoroutineScope coroutineScope = (CoroutineScope) p0;
                Continuation continuation = (Continuation) p1;
                return ((CallbackCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 4:{
                CoroutineScope coroutineScope = (CoroutineScope) p0;
                Continuation continuation = (Continuation) p1;
                return ((CallbackCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) p0;
                Continuation continuation = (Continuation) p1;
                return ((CallbackCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        switch (this.kind) {
            case 0:{
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the coroutine is resumed with a failed result. When
                // the body is started from invoke, the input is Unit, so it passes through.
                ResultKt.throwOnFailure(obj);
                Function1 function1 = this.callback;
                // Kinds 0 and 1 skip the call when no callback was supplied, and still return
                // Unit.
                if (function1 != null) {
                    function1.invoke(new Integer(0));
                }
                return Unit.INSTANCE;
            }
            case 1:{
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Function1 function12 = this.callback;
                if (function12 != null) {
                    function12.invoke(new Integer(0));
                }
                return Unit.INSTANCE;
            }
            case 2:{
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Function1 function13 = this.callback;
                // Kind 2 sends true.
                function13.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Function1 function1 = this.callback;
                // Kinds 3 and 4 take identical steps and both send false.
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Function1 function1 = this.callback;
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default:{
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Function1 function1 = this.callback;
                // This branch serves kind 5, which is what create turns every unmatched kind into.
                // It sends true, like kind 2.
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }

    }
}
