/*
 * Captures an IntentActionHandler and a fixed index so that invoke, as a Kotlin Function0, later
 * calls one chosen IntentActionHandler static helper on it.
 */
package richpush;

import com.moengage.richnotification.internal.IntentActionHandler;

import kotlin.jvm.functions.Function0;

public final class IntentActionCallback implements Function0 {
    public final IntentActionHandler handler;
    public final int index;

    public IntentActionCallback(IntentActionHandler intentActionHandler, int i) {
        this.index = i;
        this.handler = intentActionHandler;
    }

    @Override
    public final Object invoke() {
        // 0 selects f, 1 selects c and 2 selects d; any other index selects g.
        switch (this.index) {
            case 0:
                return IntentActionHandler.f(this.handler);
            case 1:
                return IntentActionHandler.c(this.handler);
            case 2:
                return IntentActionHandler.d(this.handler);
            default:
                return IntentActionHandler.g(this.handler);
        }
    }
}
