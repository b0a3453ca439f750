/*
 * Defers a static PushToInAppHandler call on a stored handler, as a Kotlin Function0; invoke
 * chooses the method by selector and returns its result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.PushToInAppHandler;

import kotlin.jvm.functions.Function0;

public final class PushToInAppHandlerCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final PushToInAppHandler handler;

    /**
     * Selectors 0 to 2 pick d, c and a; any other value goes to e.
     */
    public PushToInAppHandlerCall(PushToInAppHandler handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return PushToInAppHandler.d(this.handler);
            case 1:
                return PushToInAppHandler.c(this.handler);
            case 2:
                return PushToInAppHandler.a(this.handler);
            default:
                return PushToInAppHandler.e(this.handler);
        }
    }
}
