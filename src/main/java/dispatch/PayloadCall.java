/*
 * Defers a static call that takes only a NotificationPayload, on one of two classes: kind 0 calls
 * BigPictureNotificationBuilder.c and any other kind calls ConditionValidator.d, and invoke()
 * returns that call's result.
 */
package dispatch;

import com.moengage.pushbase.internal.BigPictureNotificationBuilder;
import com.moengage.pushbase.internal.ConditionValidator;
import com.moengage.pushbase.model.NotificationPayload;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class PayloadCall implements Function0 {

  public final NotificationPayload payload;
  public final int kind;

  public PayloadCall(NotificationPayload payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return BigPictureNotificationBuilder.c(payload);
      default:
        return ConditionValidator.d(payload);
    }
  }
}
