/*
 * Function0 that returns one of three static ScreenNameTrackingHelper results for its stored
 * helper, selected by a final index set at construction.
 */
package app.tracking.callbacks;

import com.moengage.core.internal.data.ScreenNameTrackingHelper;

import kotlin.jvm.functions.Function0;

public final class ScreenNameTrackingSupplier implements Function0 {

    public final int caseIndex;

    public final ScreenNameTrackingHelper helper;

    public ScreenNameTrackingSupplier(
            ScreenNameTrackingHelper helper,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.helper = helper;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                return ScreenNameTrackingHelper.a(this.helper);
            }
            case 1: {
                return ScreenNameTrackingHelper.d(this.helper);
            }
        }
        // Index 0 gives a and 1 gives d; anything else, for example 2 or -5, falls to b.
        return ScreenNameTrackingHelper.b(this.helper);
    }
}
