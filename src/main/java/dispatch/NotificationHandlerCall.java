/*
 * Defers one of many single-argument static calls on a NotificationHandler. The handler and kind
 * are fixed at construction and never change, so the same object runs the same method each time
 * invoke() is called and returns that method's result. kind is a plain int with no range check.
 */
package dispatch;

import com.moengage.pushbase.internal.NotificationHandler;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class NotificationHandlerCall implements Function0 {

  public final NotificationHandler handler;
  /**
   * Kinds 0 to 25 map one to one to distinct methods; 26 and any other unmatched value, negative
   * ones included, go to a. Inserting or reordering cases changes which method each existing kind
   * code reaches, so codes passed to the constructor must be kept in step.
   */
  public final int kind;

  public NotificationHandlerCall(NotificationHandler handler, int kind) {
    this.kind = kind;
    this.handler = handler;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return NotificationHandler.q(handler);
      case 1:
        return NotificationHandler.y(handler);
      case 2:
        return NotificationHandler.A(handler);
      case 3:
        return NotificationHandler.H(handler);
      case 4:
        return NotificationHandler.c(handler);
      case 5:
        return NotificationHandler.i(handler);
      case 6:
        return NotificationHandler.j(handler);
      case 7:
        return NotificationHandler.w(handler);
      case 8:
        return NotificationHandler.l(handler);
      case 9:
        return NotificationHandler.n(handler);
      case 10:
        return NotificationHandler.b(handler);
      case 11:
        return NotificationHandler.s(handler);
      case 12:
        return NotificationHandler.e(handler);
      case 13:
        return NotificationHandler.C(handler);
      case 14:
        return NotificationHandler.g(handler);
      case 15:
        return NotificationHandler.I(handler);
      case 16:
        return NotificationHandler.r(handler);
      case 17:
        return NotificationHandler.z(handler);
      case 18:
        return NotificationHandler.v(handler);
      case 19:
        return NotificationHandler.E(handler);
      case 20:
        return NotificationHandler.t(handler);
      case 21:
        return NotificationHandler.F(handler);
      case 22:
        return NotificationHandler.p(handler);
      case 23:
        return NotificationHandler.L(handler);
      case 24:
        return NotificationHandler.f(handler);
      case 25:
        return NotificationHandler.D(handler);
      default:
        return NotificationHandler.a(handler);
    }
  }
}
