/*
 * Defers a single-argument static call on a PushProcessor, choosing the method by kind each time
 * invoke() runs and returning its result.
 */
package dispatch;

import com.moengage.pushbase.internal.PushProcessor;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class PushProcessorCall implements Function0 {

  public final PushProcessor processor;
  /**
   * Kinds 0 to 8 each have their own method; 9 and any other value outside 0 to 8 reach h.
   */
  public final int kind;

  public PushProcessorCall(PushProcessor processor, int kind) {
    this.kind = kind;
    this.processor = processor;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return PushProcessor.f(processor);
      case 1:
        return PushProcessor.a(processor);
      case 2:
        return PushProcessor.k(processor);
      case 3:
        return PushProcessor.j(processor);
      case 4:
        return PushProcessor.c(processor);
      case 5:
        return PushProcessor.i(processor);
      case 6:
        return PushProcessor.l(processor);
      case 7:
        return PushProcessor.g(processor);
      case 8:
        return PushProcessor.b(processor);
      default:
        return PushProcessor.h(processor);
    }
  }
}
