/*
 * Packages an ActivityLifecycleHandler call that takes an Activity as a Kotlin Function0, so the
 * call runs only when invoke is called and not at construction. Kind and both references are final
 * and are passed on exactly as given.
 */
package lifecycle.dispatch;

import android.app.Activity;

import com.moengage.core.internal.lifecycle.ActivityLifecycleHandler;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to an ActivityLifecycleHandler and an Activity; kind selects which of its static accessors is invoked.
 */
public final class ActivityLifecycleHandlerActivityCall implements Function0 {
    public final int kind;

    public final ActivityLifecycleHandler target;

    public final Activity activity;

    public ActivityLifecycleHandlerActivityCall(ActivityLifecycleHandler target, Activity activity, int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ActivityLifecycleHandler.h(target, activity);
            case 1: return ActivityLifecycleHandler.k(target, activity);
            case 2: return ActivityLifecycleHandler.d(target, activity);
            // Kind 3 and every other value outside 0 to 2 select m.
            default: return ActivityLifecycleHandler.m(target, activity);
        }
    }
}
