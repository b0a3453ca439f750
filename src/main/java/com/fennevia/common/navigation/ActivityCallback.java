/*
 * Wraps an activity in a no-argument callback whose behaviour is picked by an integer variant
 * fixed at construction. Variant 0 finishes the activity and returns Unit. Variants 1 to 5 and any
 * other value pass the activity to a static helper and return whatever that helper returns.
 */
package com.fennevia.common.navigation;

import android.app.Activity;

import com.moengage.core.internal.CouponCodeHandlerKt;
import com.moengage.inapp.internal.InAppModuleManager;
import com.moengage.inapp.internal.engine.ViewEngineUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0 {
    /**
     * Chosen once in the constructor, so a given instance always takes the same branch of invoke.
     */
    public final int variant;
    public final Activity activity;

    public ActivityCallback(Activity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Activity activity = this.activity;
                // A callback built with a null activity does nothing in this branch and still
                // returns Unit.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                return ViewEngineUtilsKt.x(this.activity);
            case 2:
                return CouponCodeHandlerKt.a(this.activity);
            case 3:
                return InAppModuleManager.k(this.activity);
            case 4:
                return InAppModuleManager.b(this.activity);
            case 5:
                return InAppModuleManager.g(this.activity);
            // Any variant outside 0 to 5, negative values included, lands here.
            default:
                return InAppModuleManager.t(this.activity);
        }
    }
}
