/*
 * Defers a single-argument static call on a MoEPushWorker: kind 0 runs b, kind 1 runs d, and any
 * other kind, 2 included, runs c, with invoke() returning the result.
 */
package dispatch;

import com.moengage.pushbase.internal.MoEPushWorker;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class PushWorkerCall implements Function0 {

  public final MoEPushWorker worker;
  public final int kind;

  public PushWorkerCall(MoEPushWorker worker, int kind) {
    this.kind = kind;
    this.worker = worker;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return MoEPushWorker.b(worker);
      case 1:
        return MoEPushWorker.d(worker);
      default:
        return MoEPushWorker.c(worker);
    }
  }
}
