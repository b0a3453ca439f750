/*
 * Runs a stored Function0 as the body of a coroutine and exposes it as a two-argument suspend
 * lambda taking a CoroutineScope and a Continuation. Calling invoke builds a fresh instance
 * through create, bound to the given Continuation and carrying the same block and variant. It then
 * runs that instance's invokeSuspend with Unit as the resumed value. invokeSuspend rethrows a
 * failed result, calls the block once and returns Unit, so the body never suspends and never
 * returns COROUTINE_SUSPENDED. The variant only matters for null handling: variant 7 tolerates a
 * null block, and every other value calls the block directly.
 */
package app.ralmeto.ui;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * SuspendLambda supplies the Continuation machinery. Implementing Function2 of two Objects matches
 * the JVM shape of a suspend function with one parameter, whose Continuation arrives as the last
 * argument.
 */
public final class SuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the case in all three switches. create maps every value other than 0 to 18 to 19, so
     * a copy of an out-of-range instance reports 19.
     */
    public final int variant;
    /**
     * The work to run, shared by reference with every copy made in create. Only variant 7 accepts
     * null.
     */
    public final Function0 block;

    /**
     * The 2 passed to super is the lambda's arity and matches invoke's two parameters.
     * continuation becomes the completion that receives this coroutine's result.
     */
    public SuspendAction(int variant, Continuation continuation, Function0 block) {
        super(2, continuation);
        this.variant = variant;
        this.block = block;
    }

    /**
     * Ignores the first argument, the scope, because the block takes no arguments; only the
     * continuation and the stored fields go into the copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each case rebuilds with its own number, so the copy keeps the caller's variant for 0 to
        // 18.
        switch (this.variant) {
            case 0: {
                return new SuspendAction(0, continuation, this.block);
            }
            case 1: {
                return new SuspendAction(1, continuation, this.block);
            }
            case 2: {
                return new SuspendAction(2, continuation, this.block);
            }
            case 3: {
                return new SuspendAction(3, continuation, this.block);
            }
            case 4: {
                return new SuspendAction(4, continuation, this.block);
            }
            case 5: {
                return new SuspendAction(5, continuation, this.block);
            }
            case 6: {
                return new SuspendAction(6, continuation, this.block);
            }
            case 7: {
                return new SuspendAction(7, continuation, this.block);
            }
            case 8: {
                return new SuspendAction(8, continuation, this.block);
            }
            case 9: {
                return new SuspendAction(9, continuation, this.block);
            }
            case 10: {
                return new SuspendAction(10, continuation, this.block);
            }
            case 11: {
                return new SuspendAction(11, continuation, this.block);
            }
            case 12: {
                return new SuspendAction(12, continuation, this.block);
            }
            case 13: {
                return new SuspendAction(13, continuation, this.block);
            }
            case 14: {
                return new SuspendAction(14, continuation, this.block);
            }
            case 15: {
                return new SuspendAction(15, continuation, this.block);
            }
            case 16: {
                return new SuspendAction(16, continuation, this.block);
            }
            case 17: {
                return new SuspendAction(17, continuation, this.block);
            }
            case 18: {
                return new SuspendAction(18, continuation, this.block);
            }
            default: {
                // Values 19 and up, and negatives, are all normalised to 19 here. 19 still takes
                // the default branch in invokeSuspend, so behaviour is the same.
                return new SuspendAction(19, continuation, this.block);
            }
        }
    }

    /**
     * Entry point for starting the lambda. Because each call makes a new instance, one
     * SuspendAction can be started many times, each run with its own continuation and sharing only
     * the block.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // Every branch is the same. The casts throw ClassCastException if the scope is not a
        // CoroutineScope or the second argument is not a Continuation.
        switch (this.variant) {
            case 0: {
                // Unit is passed as the resume value, so throwOnFailure in the new instance finds
                // no failure on this first step.
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 12: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 13: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 14: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 15: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 16: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 17: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            case 18: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((SuspendAction) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Called with the value the coroutine is resumed with. Since no branch suspends, there is no
     * later resumption, and the return is always Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The branches differ only in variant 7; all the others run identical code.
        switch (this.variant) {
            case 0: {
                // If the resumed value is a failed Result, its exception is rethrown here and
                // block is not called.
                ResultKt.throwOnFailure(obj);
                // The block's own return value is dropped. Any exception it throws leaves
                // invokeSuspend and ends the coroutine with that exception.
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                ResultKt.throwOnFailure(obj);
                // Unlike every other variant, a null block is allowed here, and the step just
                // returns Unit.
                Function0 function0 = this.block;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            // Covers 19 and every value that create normalised to it; a null block throws
            // NullPointerException here.
            default: {
                ResultKt.throwOnFailure(obj);
                this.block.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
