/*
 * Adapts a single ActivityIntentConsumer call into a Kotlin Function0, so it can be passed where a
 * no-argument lambda is expected. The target and kind are fixed at construction, and invoke hands
 * the target to the chosen method.
 */
package lifecycle.dispatch;

import com.moengage.core.internal.lifecycle.ActivityIntentConsumer;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to an ActivityIntentConsumer; kind selects which of its static accessors is invoked.
 */
public final class ActivityIntentConsumerCall implements Function0 {
    public final int kind;

    public final ActivityIntentConsumer target;

    public ActivityIntentConsumerCall(ActivityIntentConsumer target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ActivityIntentConsumer.a(target);
            case 1: return ActivityIntentConsumer.e(target);
            case 2: return ActivityIntentConsumer.d(target);
            // Any kind other than 0, 1 or 2, including negative values, reaches c.
            default: return ActivityIntentConsumer.c(target);
        }
    }
}
