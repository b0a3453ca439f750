/*
 * Defers one ApplicationLifecycleObserver call behind a Kotlin Function0. The observer and kind
 * are captured at construction, and invoke passes the observer to the method kind selects and
 * returns its result as Object. No state changes after construction, so repeated invokes repeat
 * the same call.
 */
package lifecycle.dispatch;

import com.moengage.core.internal.lifecycle.ApplicationLifecycleObserver;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to an ApplicationLifecycleObserver; kind selects which of its static accessors is invoked.
 */
public final class ApplicationLifecycleObserverCall implements Function0 {
    public final int kind;

    public final ApplicationLifecycleObserver target;

    public ApplicationLifecycleObserverCall(ApplicationLifecycleObserver target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ApplicationLifecycleObserver.c(target);
            case 1: return ApplicationLifecycleObserver.a(target);
            case 2: return ApplicationLifecycleObserver.f(target);
            case 3: return ApplicationLifecycleObserver.e(target);
            case 4: return ApplicationLifecycleObserver.d(target);
            case 5: return ApplicationLifecycleObserver.b(target);
            case 6: return ApplicationLifecycleObserver.g(target);
            // Kind 7 and any unlisted value, negative ones included, call h.
            default: return ApplicationLifecycleObserver.h(target);
        }
    }
}
