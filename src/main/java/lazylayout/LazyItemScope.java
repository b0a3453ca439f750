/*
 * Builds FailureLambda modifiers from two ActionState fields. padEnd chains one with factor 1.0
 * and startPadding onto the given modifier, while createPadding returns one with the given factor
 * and endPadding.
 */
package lazylayout;

import app.compose4.ActionState;

import androidx.compose.ui.Modifier;

public final class LazyItemScope {
    public ActionState endPadding;
    public ActionState startPadding;

    public static Modifier padEnd(LazyItemScope lazyItemScope, Modifier modifier2) {
        ActionState actionState = lazyItemScope.startPadding;
        return modifier2.then(new FailureLambda(1.0f, null, actionState, 2));
    }

    public final Modifier createPadding(float f) {
        ActionState actionState = this.endPadding;
        return new FailureLambda(f, actionState, null, 4);
    }
}
