/*
 * Defers a static call on a PushProcessor that also takes a String key; kind 0 runs d and any
 * other kind runs e, both with the same processor and key, and invoke() returns the result.
 */
package dispatch;

import com.moengage.pushbase.internal.PushProcessor;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class PushProcessorKeyCall implements Function0 {

  public final PushProcessor processor;
  public final String key;
  public final int kind;

  public PushProcessorKeyCall(PushProcessor processor, String key, int kind) {
    this.kind = kind;
    this.processor = processor;
    this.key = key;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return PushProcessor.d(processor, key);
      default:
        return PushProcessor.e(processor, key);
    }
  }
}
