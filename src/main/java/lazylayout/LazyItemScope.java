package lazylayout;

import app.compose4.ActionState;

import app.modifier.Modifier2;

public final class LazyItemScope {
    public ActionState endPadding;
    public ActionState startPadding;

    /**
     * Adds a FailureLambda after modifier2, with fraction 1.0 and startPadding in its third slot.
     */
    public static Modifier2 padEnd(LazyItemScope lazyItemScope, Modifier2 modifier2) {
        ActionState actionState = lazyItemScope.startPadding;
        return modifier2.then(new FailureLambda(1.0f, null, actionState, 2));
    }

    /**
     * Puts endPadding in the second slot and returns the modifier alone, not chained.
     */
    public final Modifier2 createPadding(float f) {
        ActionState actionState = this.endPadding;
        return new FailureLambda(f, actionState, null, 4);
    }
}
