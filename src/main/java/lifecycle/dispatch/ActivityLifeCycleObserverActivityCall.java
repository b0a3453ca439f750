/*
 * Defers one ActivityLifeCycleObserver call that needs both the observer and an Activity, packaged
 * as a Kotlin Function0. Both references and kind are final, so every invoke on one instance
 * reaches the same method with the same pair.
 */
package lifecycle.dispatch;

import android.app.Activity;

import com.moengage.core.internal.lifecycle.ActivityLifeCycleObserver;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to an ActivityLifeCycleObserver and an Activity; kind selects which of its static accessors is invoked.
 */
public final class ActivityLifeCycleObserverActivityCall implements Function0 {
    public final int kind;

    public final ActivityLifeCycleObserver target;

    public final Activity activity;

    public ActivityLifeCycleObserverActivityCall(ActivityLifeCycleObserver target, Activity activity, int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ActivityLifeCycleObserver.g(target, activity);
            case 1: return ActivityLifeCycleObserver.d(target, activity);
            case 2: return ActivityLifeCycleObserver.l(target, activity);
            case 3: return ActivityLifeCycleObserver.k(target, activity);
            case 4: return ActivityLifeCycleObserver.f(target, activity);
            case 5: return ActivityLifeCycleObserver.a(target, activity);
            // Kind 6 and every value outside 0 to 5 reach e, so an unlisted kind calls e rather
            // than raising an error.
            default: return ActivityLifeCycleObserver.e(target, activity);
        }
    }
}
