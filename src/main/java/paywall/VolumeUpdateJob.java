package paywall;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.player2.PlayerController;

import paywall.model.GenericMediaWidgetV0;

/**
 * Coroutine block applied to the player; kind 0 sets the volume from muted, and any other kind
 * sets muted from loop.
 */
public final class VolumeUpdateJob extends a80.h implements Function2 {

    public final PlayerController controller;
    public final GenericMediaWidgetV0 widget;
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((VolumeUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((VolumeUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // a80.h
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new VolumeUpdateJob(controller, widget, continuation, 0);
            default:
                return new VolumeUpdateJob(controller, widget, continuation, 1);
        }
    }

    @Override // a80.h
    public final Object invokeSuspend(Object obj) {
        z70.a_2 coroutine_suspended = z70.a_2.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                // This rethrows if the coroutine was resumed with a failure, before any player
                // call.
                gb0.c_2.N(obj);
                // A muted widget gets a volume of 0, and any other widget gets full volume.
                controller.setVolume(widget.muted ? 0.0f : 1.0f);
                return Unit.INSTANCE;
            default:
                gb0.c_2.N(obj);
                // setMuted receives the loop flag, not muted.
                controller.setMuted(widget.loop);
                return Unit.INSTANCE;
        }
    }

    public VolumeUpdateJob(PlayerController playerController, GenericMediaWidgetV0 genericMediaWidgetV0, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.controller = playerController;
        this.widget = genericMediaWidgetV0;
    }
}
