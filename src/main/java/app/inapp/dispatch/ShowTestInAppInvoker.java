/*
 * Wraps a ShowTestInApp instance as a no-argument Kotlin function. invoke maps id to one of nine
 * static ShowTestInApp methods, passes the stored instance, and returns that method's result. Ids
 * 0 through 7 each select a fixed method.
 */
package app.inapp.dispatch;

import com.moengage.inapp.internal.tasks.ShowTestInApp;

import kotlin.jvm.functions.Function0;

public final class ShowTestInAppInvoker
        implements Function0 {
    public final int id;
    public final ShowTestInApp app;

    public ShowTestInAppInvoker(
            ShowTestInApp app,
            int n) {
        this.id = n;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return ShowTestInApp.f(this.app);
            }
            case 1: {
                return ShowTestInApp.i(this.app);
            }
            case 2: {
                return ShowTestInApp.l(this.app);
            }
            case 3: {
                return ShowTestInApp.h(this.app);
            }
            case 4: {
                return ShowTestInApp.a(this.app);
            }
            case 5: {
                return ShowTestInApp.d(this.app);
            }
            case 6: {
                return ShowTestInApp.c(this.app);
            }
            case 7: {
                return ShowTestInApp.b(this.app);
            }
            default:
        }
        // Any id outside 0 to 7, including negatives, calls k, so an unexpected id still runs a
        // call instead of failing.
        return ShowTestInApp.k(this.app);
    }
}
