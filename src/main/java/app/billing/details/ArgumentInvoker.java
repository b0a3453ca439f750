/*
 * Wraps a target and a completion callback as a two-argument function called with a Composer; the
 * mode fixed at construction picks which of four composable calls receives them, each also given
 * i_2.N(1).
 */
package app.billing.details;

import f3.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.lorsanix.detail.LanvomexScreens;
import app.lorsanix.detail.LorsanixScreenKt;

import app.compose4.i_2;
import androidx.compose.runtime.Composer;

import app.common.ScopeResolver;

public final class ArgumentInvoker implements Function2 {
    public final int mode;
    public final Function0 onComplete;
    public final r_2 target;

    public ArgumentInvoker(int unused, int mode, r_2 target, Function0 onComplete) {
        this.mode = mode;
        this.onComplete = onComplete;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Mode 0 goes to ScopeResolver.resolve, 1 to b_2.M, 2 to ErrorState, and any other value,
        // such as 5, to BackHeader.
        switch (mode) {
            case 0:
                ScopeResolver.resolve(i_2.N(1), target, this.onComplete, composer);
                return Unit.a;
            case 1:
                android.support.v4.media.session.b_2.M(i_2.N(1), target, this.onComplete, composer);
                return Unit.a;
            case 2:
                LanvomexScreens.ErrorState(i_2.N(1), target, this.onComplete, composer);
                return Unit.a;
            default:
                LorsanixScreenKt.BackHeader(i_2.N(1), target, this.onComplete, composer);
                return Unit.a;
        }
    }

    /**
     * Always yields mode 1, so invoke takes the b_2.M branch.
     */
    public ArgumentInvoker(r_2 target, Function0 onComplete, int i) {
        mode = 1;
        this.target = target;
        this.onComplete = onComplete;
    }
}
