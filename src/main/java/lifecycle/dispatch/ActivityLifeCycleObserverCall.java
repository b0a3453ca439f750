/*
 * Wraps a single ActivityLifeCycleObserver call that takes no Activity in a Kotlin Function0. It
 * is the one-argument counterpart of ActivityLifeCycleObserverActivityCall, and kind, set once,
 * picks which of five methods invoke uses.
 */
package lifecycle.dispatch;

import com.moengage.core.internal.lifecycle.ActivityLifeCycleObserver;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to an ActivityLifeCycleObserver; kind selects which of its static accessors is invoked.
 */
public final class ActivityLifeCycleObserverCall implements Function0 {
    public final int kind;

    public final ActivityLifeCycleObserver target;

    public ActivityLifeCycleObserverCall(ActivityLifeCycleObserver target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ActivityLifeCycleObserver.b(target);
            case 1: return ActivityLifeCycleObserver.i(target);
            case 2: return ActivityLifeCycleObserver.c(target);
            case 3: return ActivityLifeCycleObserver.j(target);
            // Kind 4 and any unlisted value end up here.
            default: return ActivityLifeCycleObserver.h(target);
        }
    }
}
