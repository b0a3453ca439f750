/*
 * Defers a static call that takes a NotificationHandler and a RichPushTemplateState: invoke() runs
 * x for kind 0 and k for any other kind, with the same two stored arguments, and returns the
 * result.
 */
package dispatch;

import com.moengage.pushbase.internal.NotificationHandler;
import com.moengage.pushbase.internal.model.RichPushTemplateState;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class NotificationHandlerStateCall implements Function0 {

  public final NotificationHandler handler;
  public final RichPushTemplateState state;
  public final int kind;

  public NotificationHandlerStateCall(
      NotificationHandler handler, RichPushTemplateState state, int kind) {
    this.kind = kind;
    this.handler = handler;
    this.state = state;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return NotificationHandler.x(handler, state);
      default:
        return NotificationHandler.k(handler, state);
    }
  }
}
