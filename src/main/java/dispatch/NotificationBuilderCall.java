/*
 * Defers a static call on a NotificationBuilder, choosing it by kind when invoke() runs and
 * returning its result; the builder is the only argument.
 */
package dispatch;

import com.moengage.pushbase.internal.NotificationBuilder;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class NotificationBuilderCall implements Function0 {

  public final NotificationBuilder builder;
  /**
   * Values 0 to 3 each have their own method; 4 and every value outside 0 to 3 run d.
   */
  public final int kind;

  public NotificationBuilderCall(NotificationBuilder builder, int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return NotificationBuilder.e(builder);
      case 1:
        return NotificationBuilder.c(builder);
      case 2:
        return NotificationBuilder.b(builder);
      case 3:
        return NotificationBuilder.a(builder);
      default:
        return NotificationBuilder.d(builder);
    }
  }
}
