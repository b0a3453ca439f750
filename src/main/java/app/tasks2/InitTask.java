/*
 * Wraps one of seven static setup routines as a Runnable, binding a Context and an SDK instance so
 * the work can be handed to an executor. On run, the kind chosen at construction picks the
 * routine. Both constructors fill the same three fields and differ only in parameter order.
 */
package app.tasks2;

import android.content.Context;

import com.moengage.core.internal.data.reports.SyncHandler;
import com.moengage.core.internal.logger.RemoteLogManager;
import com.moengage.core.internal.model.SdkInstance;
import com.moengage.inapp.internal.InAppBuilderKt;

public final class InitTask implements Runnable {
    /**
     * Values 0 to 5 pick a specific routine; any other value, including negatives, runs the
     * SyncHandler routine.
     */
    public final int kind;
    public final Context context;
    public final SdkInstance sdkInstance;
    public InitTask(Context context, SdkInstance sdkInstance, int kind) {
        this.kind = kind;
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    /**
     * Keeps no state between calls, so running the same task twice invokes its routine twice with
     * the same context and instance.
     */
    @Override public final void run() {
        switch (kind) {
            case 0:
                RemoteLogManager.e(this.context, this.sdkInstance);
                break;
            case 1:
                InAppBuilderKt.o(this.context, this.sdkInstance);
                break;
            case 2:
                InAppBuilderKt.h(this.context, this.sdkInstance);
                break;
            case 3:
                InAppBuilderKt.c(this.context, this.sdkInstance);
                break;
            case 4:
                InAppBuilderKt.n(this.context, this.sdkInstance);
                break;
            case 5:
                InAppBuilderKt.i(this.context, this.sdkInstance);
                break;
            default:
                SyncHandler.f(this.context, this.sdkInstance);
                break;
        }
    }

    /**
     * Same result as the first constructor with the first two parameters swapped, so a caller can
     * pass them in either order.
     */
    public InitTask(SdkInstance instance, Context context, int kind) {
        this.kind = kind;
        this.sdkInstance = instance;
        this.context = context;
    }
}
