package paywall;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.player2.PlayerController;

/**
 * Pauses unless the player is both meant to play and visible; when both hold but state is false,
 * the player is released.
 */
public final class PauseResumeJob extends a80.h implements Function2 {

    public final boolean play;
    public final boolean visible;
    public final PlayerController controller;
    public final r2.z0_2 state;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PauseResumeJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // a80.h
    public final Continuation create(Object obj, Continuation continuation) {
        return new PauseResumeJob(play, visible, controller, state, continuation);
    }

    @Override // a80.h
    public final Object invokeSuspend(Object obj) {
        z70.a_2 coroutineSingletons = z70.a_2.COROUTINE_SUSPENDED;
        // This rethrows a failure result before any player call is made.
        gb0.c_2.N(obj);
        if (!play || !visible) {
            controller.pause();
        } else {
            float f = PaywallMediaKt.edgePadding;
            if (!((Boolean) state.getValue()).booleanValue()) {
                controller.release();
            }
        }
        return Unit.INSTANCE;
    }

    public PauseResumeJob(boolean z, boolean z2, PlayerController playerController, r2.z0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.play = z;
        this.visible = z2;
        this.controller = playerController;
        this.state = mutableState;
    }
}
