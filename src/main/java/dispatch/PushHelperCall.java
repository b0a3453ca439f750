/*
 * Defers a single-argument static call on a PushHelper: the helper and kind are fixed at
 * construction, and each invoke() runs the method the kind selects and returns its result.
 */
package dispatch;

import com.moengage.pushbase.internal.PushHelper;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class PushHelperCall implements Function0 {

  public final PushHelper helper;
  /**
   * Kinds 0 to 17 each select a different method; 18 and all other values, such as 19 or -1,
   * select v, so an out-of-range code still runs a method rather than failing.
   */
  public final int kind;

  public PushHelperCall(PushHelper helper, int kind) {
    this.kind = kind;
    this.helper = helper;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return PushHelper.l(helper);
      case 1:
        return PushHelper.c(helper);
      case 2:
        return PushHelper.y(helper);
      case 3:
        return PushHelper.r(helper);
      case 4:
        return PushHelper.k(helper);
      case 5:
        return PushHelper.b(helper);
      case 6:
        return PushHelper.t(helper);
      case 7:
        return PushHelper.j(helper);
      case 8:
        return PushHelper.h(helper);
      case 9:
        return PushHelper.u(helper);
      case 10:
        return PushHelper.d(helper);
      case 11:
        return PushHelper.w(helper);
      case 12:
        return PushHelper.n(helper);
      case 13:
        return PushHelper.m(helper);
      case 14:
        return PushHelper.s(helper);
      case 15:
        return PushHelper.f(helper);
      case 16:
        return PushHelper.g(helper);
      case 17:
        return PushHelper.x(helper);
      default:
        return PushHelper.v(helper);
    }
  }
}
