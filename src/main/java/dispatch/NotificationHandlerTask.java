/*
 * Defers a static NotificationHandler call as a Runnable, so no result is returned.
 */
package dispatch;

import android.content.Context;

import com.moengage.pushbase.internal.NotificationHandler;
import com.moengage.pushbase.model.NotificationPayload;

// kind 由所用的构造函数决定，run 按 kind 选择要调用的目标方法。
public final class NotificationHandlerTask implements Runnable {

  public final Context context;
  public final NotificationHandler handler;
  public final NotificationPayload payload;
  public final int kind;

  /**
   * Context first sets kind 0, so run() calls o; both constructors take the same three types, and
   * only their order decides the method.
   */
  public NotificationHandlerTask(
      Context context, NotificationHandler handler, NotificationPayload payload) {
    this.kind = 0;
    this.context = context;
    this.handler = handler;
    this.payload = payload;
  }

  /**
   * Handler first sets kind 1, so run() calls d; the arguments are still passed as context,
   * handler, payload.
   */
  public NotificationHandlerTask(
      NotificationHandler handler, Context context, NotificationPayload payload) {
    this.kind = 1;
    this.handler = handler;
    this.context = context;
    this.payload = payload;
  }

  @Override public void run() {
    switch (kind) {
      case 0:
        NotificationHandler.o(context, handler, payload);
        break;
      default:
        NotificationHandler.d(context, handler, payload);
        break;
    }
  }
}
