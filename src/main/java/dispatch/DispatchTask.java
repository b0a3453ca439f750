/*
 * Holds one deferred action as a Runnable: three untyped slots, a boolean and a kind code are
 * fixed at construction, and run() casts the slots to the types its kind needs before acting. Two
 * constructors fix kind 2 or 3 from their parameter types, so kinds 0 and 1 are reached only
 * through the five-argument constructor. A slot whose object does not fit the kind's cast throws
 * ClassCastException when run() executes, not when the task is built.
 */
package dispatch;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.os.Bundle;

import app.actions.ActionRequest;
import app.buttons.ButtonResult;
import app.listeners.ResultListener;
import app.payloads.ActionPayload;

import com.moengage.core.internal.data.DataTrackingHandler;
import com.moengage.core.internal.model.Attribute;
import com.moengage.core.internal.model.SdkInstance;
import com.moengage.pushbase.internal.UtilsKt;

// 按 kind 选择要执行的任务；target、first、second 的实际类型随 kind 而不同。
public final class DispatchTask implements Runnable {

  public final Object target;
  public final Object first;
  public final Object second;
  public final boolean flag;
  public final int kind;

  public DispatchTask(Context target, boolean flag, x7.w_2 first, y7.i_2 second) {
    this.kind = 3;
    this.target = target;
    this.flag = flag;
    this.first = first;
    this.second = second;
  }

  public DispatchTask(DataTrackingHandler first, Context target, Attribute second, boolean flag) {
    this.kind = 2;
    this.first = first;
    this.target = target;
    this.second = second;
    this.flag = flag;
  }

  public DispatchTask(Object target, Object first, Object second, boolean flag, int kind) {
    this.kind = kind;
    this.target = target;
    this.first = first;
    this.second = second;
    this.flag = flag;
  }

  @Override public void run() {
    switch (kind) {
      case 0:
        UtilsKt.j((Context) target, (SdkInstance) first, (Bundle) second, flag);
        break;
      case 1: {
        ButtonResult target = (ButtonResult) this.target;
        ActionPayload first = (ActionPayload) this.first;
        ActionRequest second = (ActionRequest) this.second;
        boolean flag = this.flag;
        ((ResultListener) target.listener).onResult(first, second.value, flag);
        break;
      }
      case 2:
        DataTrackingHandler.a((DataTrackingHandler) first, (Context) target, (Attribute) second, flag);
        break;
      default: {
        Context context = (Context) target;
        boolean flag = this.flag;
        final x7.w_2 player = (x7.w_2) first;
        final y7.i_2 holder = (y7.i_2) second;
        final y7.h metrics = y7.h.g(context);
        // If y7.h.g returns null for this context, the branch passes a message to q7.e_2.m and
        // leaves, so neither player nor holder is touched.
        if (metrics == null) {
          q7.e_2.m("MediaMetricsService unavailable.");
          break;
        }

        // flag only gates the call on player; the holder update below runs either way.
        if (flag) {
          player.H.f.a(metrics);
        }

        final LogSessionId id = metrics.i();
        // The update on holder.b runs while holding holder's monitor, so it is serialized with any
        // other code that locks the same holder object.
        synchronized (holder) {
          holder.b.h(id);
        }
        break;
      }
    }
  }
}
