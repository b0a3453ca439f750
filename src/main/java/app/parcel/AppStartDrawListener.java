/*
 * A draw callback that adds one to the given AppStartTrace's K field each time the view tree it is
 * registered on draws.
 */
package app.parcel;

import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class AppStartDrawListener implements ViewTreeObserver.OnDrawListener {
    public final AppStartTrace trace;

    public AppStartDrawListener(AppStartTrace trace) {
        this.trace = trace;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        trace.K++;
    }
}
