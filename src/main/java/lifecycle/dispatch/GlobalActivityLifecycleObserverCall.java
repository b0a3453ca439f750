/*
 * Captures a GlobalActivityLifecycleObserver with an Activity and a kind, and exposes them as a
 * Kotlin Function0. On invoke it forwards both to one of six static methods. The Activity
 * reference stays held for as long as this object is reachable.
 */
package lifecycle.dispatch;

import android.app.Activity;

import com.moengage.core.internal.lifecycle.GlobalActivityLifecycleObserver;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to a GlobalActivityLifecycleObserver and an Activity; kind selects which of its static accessors is invoked.
 */
public final class GlobalActivityLifecycleObserverCall implements Function0 {
    /**
     * Selects the method; 0 to 4 each have their own case.
     */
    public final int kind;

    public final GlobalActivityLifecycleObserver target;

    public final Activity activity;

    public GlobalActivityLifecycleObserverCall(GlobalActivityLifecycleObserver target, Activity activity, int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return GlobalActivityLifecycleObserver.a(target, activity);
            case 1: return GlobalActivityLifecycleObserver.b(target, activity);
            case 2: return GlobalActivityLifecycleObserver.e(target, activity);
            case 3: return GlobalActivityLifecycleObserver.c(target, activity);
            case 4: return GlobalActivityLifecycleObserver.f(target, activity);
            // Kind 5 and any value outside 0 to 4 call d.
            default: return GlobalActivityLifecycleObserver.d(target, activity);
        }
    }
}
