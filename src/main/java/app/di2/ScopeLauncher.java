/*
 * Starts a RingBellLambda coroutine in the captured scope each time it is invoked, then returns
 * Unit. mode chooses the lambda's last constructor argument.
 */
package app.di2;

import app.mandir2.RingBellLambda;
import androidx.compose.foundation.pager.PagerState;

import launcher.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Launches a {@link RingBellLambda} in the scope; the mode selects the lambda's variant.
 */
public final class ScopeLauncher implements Function0 {
    public final CoroutineScope scope;
    public final int mode;
    public final PagerState pagerState;
    public final int index;

    public ScopeLauncher(CoroutineScope scope, PagerState pagerState, int index, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.pagerState = pagerState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Mode 0 builds the lambda with 1, mode 1 with 2, and any other mode, for example 7, with
        // 5. pagerState and index are passed the same way in every case.
        switch (mode) {
            case 0: {
                RingBellLambda ringBell = new RingBellLambda(pagerState, index, null, 1);
                // The two nulls and the trailing 3 are identical in every branch; only the lambda
                // differs.
                CoroutineLauncher.launch(scope, null, null, ringBell, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                RingBellLambda ringBell = new RingBellLambda(pagerState, index, null, 2);
                CoroutineLauncher.launch(scope, null, null, ringBell, 3);
                return Unit.INSTANCE;
            }
            default: {
                RingBellLambda ringBell = new RingBellLambda(pagerState, index, null, 5);
                CoroutineLauncher.launch(scope, null, null, ringBell, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
