/*
 * Coroutine body that copies one field from a ReelsUiState onto ReelsAnalytics. Variant 0 copies
 * the muted flag into isMuted, and any other variant copies isFullscreen. invoke builds a fresh
 * instance through create and runs invokeSuspend with Unit straight away, so the copy completes
 * within the call.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.puja.common.PujaUiUtils;
import app.reels3.ReelsUiState;
import app.timer.ReelsAnalytics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EngagementStepAction extends SuspendLambda implements Function2 {
    public final int variant;
    public final ReelsUiState source;
    public final ReelsAnalytics presenter;

    public EngagementStepAction(ReelsAnalytics reelsAnalytics, ReelsUiState reelsUiState, Continuation continuation, int i) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, continuation);
        this.variant = i;
        this.presenter = reelsAnalytics;
        this.source = reelsUiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create keeps variant 0 and maps every other value to 1. Because invokeSuspend treats all
        // nonzero variants alike, the copy behaves the same.
        switch (this.variant) {
            case 0:
                return new EngagementStepAction(this.presenter, this.source, continuation, 0);
            default:
                return new EngagementStepAction(this.presenter, this.source, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Each call runs on a new instance bound to the continuation passed in. The scope
                // argument is only cast, not kept.
                return ((EngagementStepAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EngagementStepAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value is checked by PujaUiUtils.throwIfFailed before any state is
                // touched, so if that call throws, isMuted is left as it was.
                PujaUiUtils.throwIfFailed(obj);
                ReelsAnalytics reelsAnalytics = this.presenter;
                // This is a one-time snapshot: later changes to source.muted are not seen until
                // this step runs again.
                reelsAnalytics.isMuted = this.source.muted;
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                this.presenter.isFullscreen = this.source.isFullscreen;
                return Unit.INSTANCE;
        }
    }
}
