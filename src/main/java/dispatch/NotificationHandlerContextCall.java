/*
 * Defers a static call on a NotificationHandler that also needs an Android Context and a Bundle;
 * all three are stored at construction and passed unchanged, in the same order, to m when kind is
 * 0 and to h for any other kind.
 */
package dispatch;

import android.content.Context;
import android.os.Bundle;

import com.moengage.pushbase.internal.NotificationHandler;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class NotificationHandlerContextCall implements Function0 {

  public final NotificationHandler handler;
  public final Context context;
  public final Bundle extras;
  public final int kind;

  public NotificationHandlerContextCall(
      NotificationHandler handler, Context context, Bundle extras, int kind) {
    this.kind = kind;
    this.handler = handler;
    this.context = context;
    this.extras = extras;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return NotificationHandler.m(handler, context, extras);
      default:
        return NotificationHandler.h(handler, context, extras);
    }
  }
}
