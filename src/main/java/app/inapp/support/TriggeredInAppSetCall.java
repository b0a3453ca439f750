/*
 * Defers a static TriggeredInAppHandler call taking the stored handler and a Set, as a Kotlin
 * Function0, and returns the result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.TriggeredInAppHandler;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class TriggeredInAppSetCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final TriggeredInAppHandler handler;
    public final Set set;

    /**
     * Selector 0 picks s and any other value picks z. The set reference is kept and passed without
     * copying.
     */
    public TriggeredInAppSetCall(TriggeredInAppHandler handler, Set set, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.set = set;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return TriggeredInAppHandler.s(this.handler, this.set);
            default:
                return TriggeredInAppHandler.z(this.handler, this.set);
        }
    }
}
