/*
 * Wraps one SdkTrackingStateNotifier and an int selector into a no-argument Kotlin Function0, so
 * one class can stand in for several deferred notifier calls, with the call chosen when the object
 * is built.
 */
package app.dispatch7;

import com.moengage.core.internal.notifier.state.SdkTrackingStateNotifier;

import kotlin.jvm.functions.Function0;

public final class SdkTrackingStateCallback implements Function0 {
    public final SdkTrackingStateNotifier notifier;
    /**
     * Fixed at construction; invoke switches on it on every call.
     */
    public final int index;

    public SdkTrackingStateCallback(SdkTrackingStateNotifier notifier, int i) {
        this.index = i;
        this.notifier = notifier;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls d, 1 calls e and 2 calls b; any other value, negative included, falls to
        // c.
        switch (this.index) {
            case 0:
                return SdkTrackingStateNotifier.d(this.notifier);
            case 1:
                return SdkTrackingStateNotifier.e(this.notifier);
            case 2:
                return SdkTrackingStateNotifier.b(this.notifier);
            default:
                return SdkTrackingStateNotifier.c(this.notifier);
        }
    }
}
