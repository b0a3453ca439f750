/*
 * Maps an integer kind to one of thirty static no-argument calls across LifecycleManager,
 * ApiUtilsKt and CoreUtils, exposed as a Kotlin Function0. Kind is the only state, so instances
 * with the same kind behave identically and one instance can be reused for every invoke.
 */
package lifecycle.dispatch;

import com.moengage.core.internal.lifecycle.LifecycleManager;
import com.moengage.core.internal.utils.ApiUtilsKt;
import com.moengage.core.internal.utils.CoreUtils;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument Function0 that forwards to one of the static LifecycleManager, ApiUtilsKt
 * or CoreUtils accessors, selected by kind.
 */
public final class LifecycleManagerCall implements Function0 {
    /**
     * Kinds 0 to 11 go to LifecycleManager, 12 goes to ApiUtilsKt and 13 to 29 go to CoreUtils;
     * values below 0 or above 29 also reach CoreUtils.K.
     */
    public final int kind;

    public LifecycleManagerCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The result of the chosen call is returned as is, with no conversion or wrapping.
        switch (kind) {
            case 0: return LifecycleManager.a();
            case 1: return LifecycleManager.u();
            case 2: return LifecycleManager.n();
            case 3: return LifecycleManager.s();
            case 4: return LifecycleManager.q();
            case 5: return LifecycleManager.p();
            case 6: return LifecycleManager.w();
            case 7: return LifecycleManager.g();
            case 8: return LifecycleManager.b();
            case 9: return LifecycleManager.l();
            case 10: return LifecycleManager.e();
            case 11: return LifecycleManager.i();
            // The only ApiUtilsKt call; the kinds after this one all switch to CoreUtils.
            case 12: return ApiUtilsKt.a();
            case 13: return CoreUtils.e();
            case 14: return CoreUtils.j();
            case 15: return CoreUtils.a();
            case 16: return CoreUtils.B();
            case 17: return CoreUtils.p();
            case 18: return CoreUtils.J();
            case 19: return CoreUtils.G();
            case 20: return CoreUtils.v();
            case 21: return CoreUtils.F();
            case 22: return CoreUtils.k();
            case 23: return CoreUtils.C();
            case 24: return CoreUtils.h();
            case 25: return CoreUtils.n();
            case 26: return CoreUtils.s();
            case 27: return CoreUtils.m();
            case 28: return CoreUtils.M();
            // Kind 29 and any unlisted kind.
            default: return CoreUtils.K();
        }
    }
}
