/*
 * Defers a static PushHelper call that takes an SdkInstance, a Context and a Bundle, as a Runnable
 * with no result.
 */
package dispatch;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.internal.model.SdkInstance;
import com.moengage.pushbase.internal.PushHelper;

// 按 kind 选择要调用的目标方法。
public final class PushHelperTask implements Runnable {

  public final Context context;
  public final SdkInstance instance;
  public final Bundle extras;
  public final int kind;

  public PushHelperTask(Context context, SdkInstance instance, Bundle extras, int kind) {
    this.kind = kind;
    this.instance = instance;
    this.context = context;
    this.extras = extras;
  }

  /**
   * kind 0 runs a and any other kind runs p; both receive the instance first, ahead of the
   * context.
   */
  @Override public void run() {
    switch (kind) {
      case 0:
        PushHelper.a(instance, context, extras);
        break;
      default:
        PushHelper.p(instance, context, extras);
        break;
    }
  }
}
