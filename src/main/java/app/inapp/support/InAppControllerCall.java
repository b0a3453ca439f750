/*
 * Defers a static InAppController call taking the stored controller and a DelayedInAppData, as a
 * Kotlin Function0, and returns the result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.DelayedInAppData;
import com.moengage.inapp.internal.InAppController;

import kotlin.jvm.functions.Function0;

public final class InAppControllerCall implements Function0 {
    // Picks which controller call invoke forwards to
    public final int selector;
    public final InAppController controller;
    public final DelayedInAppData data;

    /**
     * Selector 0 picks D0 and every other value picks I, each given the same two fields.
     */
    public InAppControllerCall(InAppController controller, DelayedInAppData data, int selector) {
        this.selector = selector;
        this.controller = controller;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return InAppController.D0(this.controller, this.data);
            default:
                return InAppController.I(this.controller, this.data);
        }
    }
}
