/*
 * Holds a RichNotificationHandlerImpl and an index and, as a Kotlin Function0, runs the matching
 * static helper on that handler when invoked, returning its result.
 */
package richpush;

import com.moengage.richnotification.internal.RichNotificationHandlerImpl;

import kotlin.jvm.functions.Function0;

public final class GarbeToCallback implements Function0 {
    public final RichNotificationHandlerImpl impl;
    public final int index;

    public GarbeToCallback(RichNotificationHandlerImpl garbeToHandlerImpl, int i) {
        this.index = i;
        this.impl = garbeToHandlerImpl;
    }

    @Override
    public final Object invoke() {
        // 0 maps to d, 1 to b and 2 to c; all other values, negatives included, go to e.
        switch (this.index) {
            case 0:
                return RichNotificationHandlerImpl.d(this.impl);
            case 1:
                return RichNotificationHandlerImpl.b(this.impl);
            case 2:
                return RichNotificationHandlerImpl.c(this.impl);
            default:
                return RichNotificationHandlerImpl.e(this.impl);
        }
    }
}
