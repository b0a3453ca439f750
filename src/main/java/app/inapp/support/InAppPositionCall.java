/*
 * Defers a static call taking an InAppPosition and a String, as a Kotlin Function0, routed by
 * selector to InAppModuleManager or UtilsKt.
 */
package app.inapp.support;

import com.moengage.inapp.internal.InAppModuleManager;
import com.moengage.inapp.internal.UtilsKt;
import com.moengage.inapp.model.enums.InAppPosition;

import kotlin.jvm.functions.Function0;

public final class InAppPositionCall implements Function0 {
    // Picks which call invoke forwards to
    public final int selector;
    public final InAppPosition position;
    public final String text;

    /**
     * Selectors 0 and 1 go to InAppModuleManager, 2 goes to UtilsKt.H, and any other value goes to
     * UtilsKt.b.
     */
    public InAppPositionCall(InAppPosition position, String text, int selector) {
        this.selector = selector;
        this.position = position;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return InAppModuleManager.q(this.position, this.text);
            case 1:
                return InAppModuleManager.r(this.position, this.text);
            case 2:
                return UtilsKt.H(this.position, this.text);
            default:
                return UtilsKt.b(this.position, this.text);
        }
    }
}
