/*
 * Packs a ClickHandler, a notification payload and a kind into a no-argument function. invoke
 * passes the handler and payload together to the chosen static method.
 */
package app.push.action;

import com.moengage.pushbase.internal.action.ClickHandler;
import com.moengage.pushbase.model.NotificationPayload;

import kotlin.jvm.functions.Function0;

// Runs one of the handler's deferred calls for a payload, picked by kind.
public final class ClickPayloadCall implements Function0 {
    public final int kind;
    public final ClickHandler handler;
    public final NotificationPayload payload;

    public ClickPayloadCall(ClickHandler handler, NotificationPayload payload, int i) {
        this.kind = i;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls ClickHandler.i. Any other value, such as 1 or -1, calls ClickHandler.b.
        switch (this.kind) {
            case 0:
                return ClickHandler.i(this.handler, this.payload);
            default:
                return ClickHandler.b(this.handler, this.payload);
        }
    }
}
