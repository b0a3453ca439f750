/*
 * Turns one of ten ActivityLifecycleHandler calls that need only the handler into a Kotlin
 * Function0. Kind is fixed at construction, so each instance stands for exactly one call, and
 * invoke returns that call's result unchanged as Object.
 */
package lifecycle.dispatch;

import com.moengage.core.internal.lifecycle.ActivityLifecycleHandler;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to an ActivityLifecycleHandler; kind selects which of its static accessors is invoked.
 */
public final class ActivityLifecycleHandlerCall implements Function0 {
    public final int kind;

    /**
     * Passed as the sole argument to whichever method kind selects.
     */
    public final ActivityLifecycleHandler target;

    public ActivityLifecycleHandlerCall(ActivityLifecycleHandler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ActivityLifecycleHandler.f(target);
            case 1: return ActivityLifecycleHandler.b(target);
            case 2: return ActivityLifecycleHandler.l(target);
            case 3: return ActivityLifecycleHandler.n(target);
            case 4: return ActivityLifecycleHandler.g(target);
            case 5: return ActivityLifecycleHandler.c(target);
            case 6: return ActivityLifecycleHandler.a(target);
            case 7: return ActivityLifecycleHandler.i(target);
            case 8: return ActivityLifecycleHandler.j(target);
            // Kind 9 and any kind outside 0 to 9 reach o.
            default: return ActivityLifecycleHandler.o(target);
        }
    }
}
