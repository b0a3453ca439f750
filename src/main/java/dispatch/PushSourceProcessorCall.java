/*
 * Defers a single-argument static call on a PushSourceProcessor and returns its result from
 * invoke().
 */
package dispatch;

import com.moengage.pushbase.internal.PushSourceProcessor;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class PushSourceProcessorCall implements Function0 {

  public final PushSourceProcessor processor;
  /**
   * 0 to 3 select e, b, d and a in turn; 4 and every other value select c.
   */
  public final int kind;

  public PushSourceProcessorCall(PushSourceProcessor processor, int kind) {
    this.kind = kind;
    this.processor = processor;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return PushSourceProcessor.e(processor);
      case 1:
        return PushSourceProcessor.b(processor);
      case 2:
        return PushSourceProcessor.d(processor);
      case 3:
        return PushSourceProcessor.a(processor);
      default:
        return PushSourceProcessor.c(processor);
    }
  }
}
