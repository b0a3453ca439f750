/*
 * Keeps a MoERichPushIntentService and a selector so that invoke, as a Kotlin Function0, runs one
 * of the service's static helpers and returns that helper's result.
 */
package richpush;

import com.moengage.richnotification.internal.MoERichPushIntentService;

import kotlin.jvm.functions.Function0;

public final class PushIntentServiceCallback implements Function0 {
    public final MoERichPushIntentService service;
    public final int index;

    public PushIntentServiceCallback(MoERichPushIntentService moERichPushIntentService, int i) {
        this.index = i;
        this.service = moERichPushIntentService;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls f, 1 calls a and 2 calls d; any other value, negative or above 2, calls e.
        switch (this.index) {
            case 0:
                return MoERichPushIntentService.f(this.service);
            case 1:
                return MoERichPushIntentService.a(this.service);
            case 2:
                return MoERichPushIntentService.d(this.service);
            default:
                return MoERichPushIntentService.e(this.service);
        }
    }
}
