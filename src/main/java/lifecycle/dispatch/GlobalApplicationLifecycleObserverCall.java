/*
 * Holds a GlobalApplicationLifecycleObserver and a kind and exposes them as a Kotlin Function0.
 * Invoke passes the observer alone to the method chosen by kind and returns its result as Object.
 * It mirrors GlobalActivityLifecycleObserverCall for calls that need no Activity.
 */
package lifecycle.dispatch;

import com.moengage.core.internal.lifecycle.GlobalApplicationLifecycleObserver;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to a GlobalApplicationLifecycleObserver; kind selects which of its static accessors is invoked.
 */
public final class GlobalApplicationLifecycleObserverCall implements Function0 {
    public final int kind;

    public final GlobalApplicationLifecycleObserver target;

    public GlobalApplicationLifecycleObserverCall(GlobalApplicationLifecycleObserver target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return GlobalApplicationLifecycleObserver.c(target);
            case 1: return GlobalApplicationLifecycleObserver.f(target);
            case 2: return GlobalApplicationLifecycleObserver.a(target);
            case 3: return GlobalApplicationLifecycleObserver.d(target);
            case 4: return GlobalApplicationLifecycleObserver.b(target);
            // Kind 5 and every unlisted kind call e.
            default: return GlobalApplicationLifecycleObserver.e(target);
        }
    }
}
