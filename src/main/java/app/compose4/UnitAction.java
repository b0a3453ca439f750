/*
 * Wraps an ActionTarget as a Kotlin Function0 that runs the target and returns Unit.INSTANCE.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    // Picks the branch of invoke; every branch runs the target
    public final int selector;
    public final ActionTarget target;

    /**
     * The selector is stored without any range check; any value other than 0 takes the default
     * branch.
     */
    public UnitAction(ActionTarget actionTarget, int selector) {
        this.selector = selector;
        this.target = actionTarget;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.target.run();
                // Returning Unit gives callers that expect a Kotlin function with no result a
                // value to receive.
                return Unit.INSTANCE;
            default:
                this.target.run();
                return Unit.INSTANCE;
        }
    }
}
