/*
 * Defers one static call on a BigPictureNotificationBuilder: the builder and a kind code are fixed
 * at construction, and invoke() passes the builder to the method the kind picks and returns that
 * method's result.
 */
package dispatch;

import com.moengage.pushbase.internal.BigPictureNotificationBuilder;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class BigPictureBuilderCall implements Function0 {

  public final BigPictureNotificationBuilder builder;
  /**
   * Never range-checked: any value other than 0 to 5, such as 6 or -1, runs g.
   */
  public final int kind;

  public BigPictureBuilderCall(BigPictureNotificationBuilder builder, int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return BigPictureNotificationBuilder.k(builder);
      case 1:
        return BigPictureNotificationBuilder.h(builder);
      case 2:
        return BigPictureNotificationBuilder.b(builder);
      case 3:
        return BigPictureNotificationBuilder.e(builder);
      case 4:
        return BigPictureNotificationBuilder.a(builder);
      case 5:
        return BigPictureNotificationBuilder.i(builder);
      default:
        return BigPictureNotificationBuilder.g(builder);
    }
  }
}
