/*
 * When invoked, starts one TransitionSerializer in the stored CoroutineScope through
 * CoroutineLauncher.launch and then returns Unit; mode, fixed at construction, only decides the
 * int given to the serializer.
 */
package app.batch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.pager.PagerState;
import async.CoroutineLauncher;

/** Launches a pager transition in {@code scope}; {@code mode} selects which one. */
public final class LaunchLambda implements Function0 {

    public final int mode;
    public final CoroutineScope scope;
    public final PagerState state;

    public LaunchLambda(CoroutineScope scope, PagerState state, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Mode maps to the serializer's third argument as 0 to 0, 1 to 1, 2 to 3, and any other
        // mode, including negatives, to 4, so no mode produces 2; the other launch arguments are
        // the same in every branch.
        switch (mode) {
            case 0: {
                TransitionSerializer followup = new TransitionSerializer(state, null, 0);
                CoroutineLauncher.launch(scope, null, null, followup, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                TransitionSerializer followup = new TransitionSerializer(state, null, 1);
                CoroutineLauncher.launch(scope, null, null, followup, 3);
                return Unit.INSTANCE;
            }
            case 2: {
                TransitionSerializer followup = new TransitionSerializer(state, null, 3);
                CoroutineLauncher.launch(scope, null, null, followup, 3);
                return Unit.INSTANCE;
            }
            default: {
                TransitionSerializer followup = new TransitionSerializer(state, null, 4);
                CoroutineLauncher.launch(scope, null, null, followup, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
