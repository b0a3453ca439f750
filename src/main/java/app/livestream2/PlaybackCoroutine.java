/*
 * Two-argument suspend lambda, run in a CoroutineScope, that navigates to booking history. invoke
 * creates a fresh copy bound to the given continuation and starts it with Unit. invokeSuspend
 * checks the resume value through PujaUiUtils.throwIfFailed, then calls
 * LiveScreenKt.openBookingHistory with the captured NavController, the LiveResponse's liveData and
 * the string. It returns Unit without suspending, and both lambdaId branches do the same thing.
 */
package app.livestream2;

import app.puja.common.PujaUiUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import live.model.LiveResponse;

public final class PlaybackCoroutine extends SuspendLambda implements Function2 {
    public final int lambdaId;
    public final String $context;
    public final NavController $controller;
    public final LiveResponse $playback;

    /**
     * An arity of 2 matches the scope and continuation arguments that invoke receives.
     */
    public PlaybackCoroutine(NavController navigator, LiveResponse liveResponse, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.lambdaId = i;
        this.$playback = liveResponse;
        this.$controller = navigator;
        this.$context = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.lambdaId) {
            case 0:
                return new PlaybackCoroutine(this.$controller, this.$playback, this.$context, continuation, 0);
            default:
                return new PlaybackCoroutine(this.$controller, this.$playback, this.$context, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                // The cast requires obj to be a CoroutineScope, but create does not keep the
                // scope.
                return ((PlaybackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlaybackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.lambdaId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                // Navigation runs only after throwIfFailed returns normally.
                LiveScreenKt.openBookingHistory(this.$controller, this.$playback.liveData, this.$context);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                LiveScreenKt.openBookingHistory(this.$controller, this.$playback.liveData, this.$context);
                return Unit.INSTANCE;
        }
    }
}
