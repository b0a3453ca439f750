/*
 * Defers a static call that takes a NotificationHandler and a NotificationPayload: invoke() runs B
 * for kind 0 and K for every other kind, so 1, 2 or -1 all reach K, passing both stored values and
 * returning the result.
 */
package dispatch;

import com.moengage.pushbase.internal.NotificationHandler;
import com.moengage.pushbase.model.NotificationPayload;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class NotificationHandlerPayloadCall implements Function0 {

  public final NotificationHandler handler;
  public final NotificationPayload payload;
  public final int kind;

  public NotificationHandlerPayloadCall(
      NotificationHandler handler, NotificationPayload payload, int kind) {
    this.kind = kind;
    this.handler = handler;
    this.payload = payload;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return NotificationHandler.B(handler, payload);
      default:
        return NotificationHandler.K(handler, payload);
    }
  }
}
