/*
 * Defers a call on an IntentActionHandler that also takes a captured string; the index given at
 * construction picks which of two static helpers invoke runs.
 */
package richpush;

import com.moengage.richnotification.internal.IntentActionHandler;

import kotlin.jvm.functions.Function0;

public final class IntentActionStringCallback implements Function0 {
    public final IntentActionHandler handler;
    public final String text;
    public final int index;

    public IntentActionStringCallback(IntentActionHandler intentActionHandler, String text, int i) {
        this.index = i;
        this.handler = intentActionHandler;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Index 0 passes the handler and text to i; every other value passes them to a.
        switch (this.index) {
            case 0:
                return IntentActionHandler.i(this.handler, this.text);
            default:
                return IntentActionHandler.a(this.handler, this.text);
        }
    }
}
