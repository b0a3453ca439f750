/*
 * Suspend lambda that, when run, sets flow to Boolean.FALSE unless the integer read from state
 * through h() equals the kind's target. The target is 2 for kinds 0 and 3 and 4 for kinds 1 and 2.
 * invoke goes through create, which builds a fresh instance with the same kind, state and flow,
 * and then runs invokeSuspend on it with Unit. Every branch finishes without suspending and
 * returns Unit.
 */
package app.ui2;

import app.puja.common.PujaUiUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateResetSuspendLambda extends a80.h implements Function2 {

    public final r2.z0_2 flow;
    public final r2.y0_2 state;
    public final int kind;

    public StateResetSuspendLambda(r2.y0_2 state, r2.z0_2 flow, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.state = state;
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies kind so the new instance runs the same branch. Any kind other than 0, 1 or 2
        // becomes 3, which behaves the same as kind 0.
        return switch (this.kind) {
            case 0 ->
                    new StateResetSuspendLambda(this.state, this.flow, continuation, 0);
            case 1 ->
                    new StateResetSuspendLambda(this.state, this.flow, continuation, 1);
            case 2 ->
                    new StateResetSuspendLambda(this.state, this.flow, continuation, 2);
            default ->
                    new StateResetSuspendLambda(this.state, this.flow, continuation, 3);
        };
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // invoke never runs the body on this instance; each call works on a new copy built by
        // create.
        return switch (this.kind) {
            case 0 ->
                    ((StateResetSuspendLambda) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 1 ->
                    ((StateResetSuspendLambda) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 2 ->
                    ((StateResetSuspendLambda) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            default ->
                    ((StateResetSuspendLambda) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z70.a_2 coroutineSingletons = z70.a_2.COROUTINE_SUSPENDED;
        return switch (this.kind) {
            case 0 -> {
                // obj goes through throwIfFailed before state is read, so if that call throws,
                // flow is left unchanged.
                PujaUiUtils.throwIfFailed(obj);
                int defaultTab = ComposeHelpers.DEFAULT_TAB;
                // Example: h() returning 3 sets flow to FALSE, while returning 2 leaves flow
                // unchanged.
                if (((r2.f1_2) this.state).h() != 2) {
                    this.flow.setValue(Boolean.FALSE);
                }
                Unit result = Unit.INSTANCE;
                yield result;
            }
            case 1 -> {
                PujaUiUtils.throwIfFailed(obj);
                int defaultTab2 = ComposeHelpers.DEFAULT_TAB;
                // Kinds 1 and 2 leave flow alone only when h() is 4, so an h() of 2 sets flow to
                // FALSE here.
                if (((r2.f1_2) this.state).h() != 4) {
                    this.flow.setValue(Boolean.FALSE);
                }
                Unit result2 = Unit.INSTANCE;
                yield result2;
            }
            case 2 -> {
                PujaUiUtils.throwIfFailed(obj);
                int defaultTab3 = ComposeHelpers.DEFAULT_TAB;
                if (((r2.f1_2) this.state).h() != 4) {
                    this.flow.setValue(Boolean.FALSE);
                }
                Unit result3 = Unit.INSTANCE;
                yield result3;
            }
            default -> {
                PujaUiUtils.throwIfFailed(obj);
                int defaultTab4 = ComposeHelpers.DEFAULT_TAB;
                if (((r2.f1_2) this.state).h() != 2) {
                    this.flow.setValue(Boolean.FALSE);
                }
                Unit result4 = Unit.INSTANCE;
                yield result4;
            }
        };
    }
}
