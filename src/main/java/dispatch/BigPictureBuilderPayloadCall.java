/*
 * Defers a two-argument static call on BigPictureNotificationBuilder, passing the stored builder
 * and NotificationPayload together and returning that call's result from invoke().
 */
package dispatch;

import com.moengage.pushbase.internal.BigPictureNotificationBuilder;
import com.moengage.pushbase.model.NotificationPayload;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class BigPictureBuilderPayloadCall implements Function0 {

  public final BigPictureNotificationBuilder builder;
  public final NotificationPayload payload;
  /**
   * Only 0 selects d; every other value, positive or negative, selects f with the same two
   * arguments.
   */
  public final int kind;

  public BigPictureBuilderPayloadCall(
      BigPictureNotificationBuilder builder, NotificationPayload payload, int kind) {
    this.kind = kind;
    this.builder = builder;
    this.payload = payload;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return BigPictureNotificationBuilder.d(builder, payload);
      default:
        return BigPictureNotificationBuilder.f(builder, payload);
    }
  }
}
