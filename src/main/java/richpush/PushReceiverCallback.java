/*
 * Pairs a MoERichPushReceiver with an index in a Kotlin Function0 so that a later invoke runs one
 * of two static receiver helpers.
 */
package richpush;

import com.moengage.richnotification.internal.MoERichPushReceiver;

import kotlin.jvm.functions.Function0;

public final class PushReceiverCallback implements Function0 {
    public final MoERichPushReceiver receiver;
    public final int index;

    public PushReceiverCallback(MoERichPushReceiver moERichPushReceiver, int i) {
        this.index = i;
        this.receiver = moERichPushReceiver;
    }

    @Override
    public final Object invoke() {
        // Index 0 goes to b; every other value goes to a.
        switch (this.index) {
            case 0:
                return MoERichPushReceiver.b(this.receiver);
            default:
                return MoERichPushReceiver.a(this.receiver);
        }
    }
}
