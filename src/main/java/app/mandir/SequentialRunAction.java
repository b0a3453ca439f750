/*
 * Runs two captured callbacks in order, first and then action, and returns Unit. Tags 0 to 4 call
 * both without any check. Any other tag skips a null first callback but still calls action.
 */
package app.mandir;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialRunAction implements Function0 {
    /**
     * Tags 0 to 4 share one body. Only values outside that range take the null-tolerant path.
     */
    public final int arity;
    public final Function0 $first;
    public final Function0 $action;

    public SequentialRunAction(final Function0 $first, final Function0 $action, final int arity) {
        this.arity = arity;
        this.$first = $first;
        this.$action = $action;
    }

    @Override
    public final Object invoke() {
        switch (this.arity) {
            default: {
                final Function0 $first = this.$first;
                // Only this branch accepts a null first. In the numbered branches a null first
                // throws NullPointerException before action runs.
                if ($first != null) {
                    $first.invoke();
                }
                // action always runs after first, so if first throws, action is not called.
                this.$action.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                this.$first.invoke();
                this.$action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.$first.invoke();
                this.$action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.$first.invoke();
                this.$action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                this.$first.invoke();
                this.$action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                this.$first.invoke();
                this.$action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
