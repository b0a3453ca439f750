/*
 * Wraps an AppOpenHandler as a no-argument Kotlin function. The id chosen at construction selects
 * which static AppOpenHandler method receives the handler: id 0 calls c and id 1 calls b.
 */
package app.inapp.dispatch;

import com.moengage.inapp.internal.tasks.AppOpenHandler;

import kotlin.jvm.functions.Function0;

public final class AppOpenHandlerInvoker
        implements Function0 {
    public final int id;
    public final AppOpenHandler handler;

    public AppOpenHandlerInvoker(
            AppOpenHandler handler,
            int n) {
        this.id = n;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return AppOpenHandler.c(this.handler);
            }
            case 1: {
                return AppOpenHandler.b(this.handler);
            }
            default:
        }
        // Every id other than 0 and 1, including negatives, reaches this call to a.
        return AppOpenHandler.a(this.handler);
    }
}
