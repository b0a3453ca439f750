/*
 * Defers a static TriggeredInAppHandler call taking the stored handler and a String, as a Kotlin
 * Function0, and returns the result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.TriggeredInAppHandler;

import kotlin.jvm.functions.Function0;

public final class TriggeredInAppKeyCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final TriggeredInAppHandler handler;
    public final String text;

    /**
     * Stored without checks. Selectors 0 to 3 pick f, o, t and e, and any other value goes to d;
     * the text is passed as stored.
     */
    public TriggeredInAppKeyCall(TriggeredInAppHandler handler, String text, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return TriggeredInAppHandler.f(this.handler, this.text);
            case 1:
                return TriggeredInAppHandler.o(this.handler, this.text);
            case 2:
                return TriggeredInAppHandler.t(this.handler, this.text);
            case 3:
                return TriggeredInAppHandler.e(this.handler, this.text);
            default:
                return TriggeredInAppHandler.d(this.handler, this.text);
        }
    }
}
