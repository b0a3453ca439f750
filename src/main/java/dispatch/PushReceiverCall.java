/*
 * Defers a single-argument static call on a MoEPushReceiver: kinds 0, 1 and 2 run c, a and e, and
 * 3 or any other value runs d, with invoke() returning the result.
 */
package dispatch;

import com.moengage.pushbase.internal.MoEPushReceiver;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class PushReceiverCall implements Function0 {

  public final MoEPushReceiver receiver;
  public final int kind;

  public PushReceiverCall(MoEPushReceiver receiver, int kind) {
    this.kind = kind;
    this.receiver = receiver;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return MoEPushReceiver.c(receiver);
      case 1:
        return MoEPushReceiver.a(receiver);
      case 2:
        return MoEPushReceiver.e(receiver);
      default:
        return MoEPushReceiver.d(receiver);
    }
  }
}
