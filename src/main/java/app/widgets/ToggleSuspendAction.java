/*
 * Coroutine block that drives a VideoPlayer from the captured enabled flag, with its behavior set
 * by kind. kind 0 pauses and then stops the player only when enabled is false and a player exists;
 * kind 1 pauses when enabled is true and plays otherwise. invoke builds a fresh copy through
 * create and runs it with Unit. invokeSuspend has no suspension point, so each run finishes in one
 * step and returns Unit.INSTANCE.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.analytics8.VideoPlayer;
import kotlin.ResultKt;

public final class ToggleSuspendAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final boolean enabled;
    public final VideoPlayer action;

    public ToggleSuspendAction(boolean enabled, VideoPlayer videoPlayer, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.enabled = enabled;
        this.action = videoPlayer;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                VideoPlayer videoPlayer = this.action;
                return new ToggleSuspendAction(this.enabled, videoPlayer, continuation, 0);
            default:
                VideoPlayer otherVideoPlayer = this.action;
                return new ToggleSuspendAction(this.enabled, otherVideoPlayer, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                return ((ToggleSuspendAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ToggleSuspendAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind != 0) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // throwOnFailure rethrows the exception when result is a failed Result, so the player
            // is not touched after a failure.
            ResultKt.throwOnFailure(result);
            if (this.enabled) {
                this.action.pause();
            } else {
                this.action.play();
            }
            return Unit.INSTANCE;
        }
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendedMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Same failure check as the kind 1 path; the player is paused before it is stopped.
        ResultKt.throwOnFailure(result);
        if (!this.enabled && this.action != null) {
            VideoPlayer videoPlayer = this.action;
            videoPlayer.pause();
            videoPlayer.stop();
        }
        return Unit.INSTANCE;
    }
}
