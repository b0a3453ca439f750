/*
 * Binds an ApplicationLifecycleHandler and a kind into a Kotlin Function0, deferring one of ten
 * handler-only calls until invoke runs. Nothing is cached: each invoke makes the selected call
 * again and returns its result as Object.
 */
package lifecycle.dispatch;

import com.moengage.core.internal.lifecycle.ApplicationLifecycleHandler;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to an ApplicationLifecycleHandler; kind selects which of its static accessors is invoked.
 */
public final class ApplicationLifecycleHandlerCall implements Function0 {
    /**
     * Valid selectors are 0 to 9, and 9 shares the default branch with every unlisted value.
     */
    public final int kind;

    public final ApplicationLifecycleHandler target;

    public ApplicationLifecycleHandlerCall(ApplicationLifecycleHandler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind does not follow the alphabetical order of the method letters, so check the case
        // list itself when adding or changing a kind.
        switch (kind) {
            case 0: return ApplicationLifecycleHandler.e(target);
            case 1: return ApplicationLifecycleHandler.a(target);
            case 2: return ApplicationLifecycleHandler.c(target);
            case 3: return ApplicationLifecycleHandler.b(target);
            case 4: return ApplicationLifecycleHandler.i(target);
            case 5: return ApplicationLifecycleHandler.f(target);
            case 6: return ApplicationLifecycleHandler.h(target);
            case 7: return ApplicationLifecycleHandler.j(target);
            case 8: return ApplicationLifecycleHandler.d(target);
            default: return ApplicationLifecycleHandler.g(target);
        }
    }
}
