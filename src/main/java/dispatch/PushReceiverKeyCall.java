/*
 * Defers a static call on a MoEPushReceiver that also takes a String key: kind 0 runs g, kind 1
 * runs b, and 2 or any other value runs f, each given the same receiver and key.
 */
package dispatch;

import com.moengage.pushbase.internal.MoEPushReceiver;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class PushReceiverKeyCall implements Function0 {

  public final MoEPushReceiver receiver;
  public final String key;
  public final int kind;

  public PushReceiverKeyCall(MoEPushReceiver receiver, String key, int kind) {
    this.kind = kind;
    this.receiver = receiver;
    this.key = key;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return MoEPushReceiver.g(receiver, key);
      case 1:
        return MoEPushReceiver.b(receiver, key);
      default:
        return MoEPushReceiver.f(receiver, key);
    }
  }
}
