/*
 * A coroutine body that runs once and copies a setting from a GenericMediaWidgetV0 to a
 * PlayerController, chosen by kind. Kind 0 sets volume to 0 when the widget reports muted and to 1
 * otherwise. Any other kind passes the widget's getLoop value to controller.setMuted. It finishes
 * without suspending and returns Unit.
 */
package paywall;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.player2.PlayerController;

import paywall.model.GenericMediaWidgetV0;

public final class VolumeUpdateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerController controller;
    public final GenericMediaWidgetV0 widget;
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke always goes through create, so each run gets a new instance carrying the same
        // controller, widget and kind.
        switch (this.kind) {
            case 0:
                return ((VolumeUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((VolumeUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // create must keep the kind. It rebuilds with 0 for kind 0 and with 1 for every other
        // value, so a kind of 5 becomes 1 and still takes the default branch.
        switch (this.kind) {
            case 0:
                return new VolumeUpdateJob(controller, widget, continuation, 0);
            default:
                return new VolumeUpdateJob(controller, widget, continuation, 1);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                // throwOnFailure rethrows when the coroutine was resumed with a failure, before
                // any player call is made.
                kotlin.ResultKt.throwOnFailure(obj);
                controller.setVolume(widget.getMuted() ? 0.0f : 1.0f);
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                controller.setMuted(widget.getLoop());
                return Unit.INSTANCE;
        }
    }

    /**
     * The arity of 2 given to super matches invoke, which takes a scope and a continuation.
     */
    public VolumeUpdateJob(PlayerController playerController, GenericMediaWidgetV0 genericMediaWidgetV0, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.controller = playerController;
        this.widget = genericMediaWidgetV0;
    }
}
