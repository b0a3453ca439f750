/*
 * A coroutine body that runs once and applies the play and visibility flags to a PlayerController.
 * If either flag is false, it pauses the controller. If both are true and the shared boolean state
 * reads false, it releases the controller. Otherwise it does nothing. It finishes within a single
 * invokeSuspend call.
 */
package paywall;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.player2.PlayerController;

public final class PauseResumeJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean play;
    public final boolean visible;
    public final PlayerController controller;
    public final androidx.compose.runtime.MutableState<Boolean> state;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs it at once with Unit, so each launch
        // starts from the captured flags.
        return ((PauseResumeJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new PauseResumeJob(play, visible, controller, state, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: play true with visible false pauses. Both true with state false releases. Both
        // true with state true leaves the controller untouched.
        if (!play || !visible) {
            controller.pause();
        } else {
            if (!state.getValue().booleanValue()) {
                controller.release();
            }
        }
        return Unit.INSTANCE;
    }

    public PauseResumeJob(boolean z, boolean z2, PlayerController playerController, androidx.compose.runtime.MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.play = z;
        this.visible = z2;
        this.controller = playerController;
        this.state = mutableState;
    }
}
