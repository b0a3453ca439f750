/*
 * Adapts a stored no-argument function into a Function0 that runs it and returns Unit.
 */
package app.profile2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0 {
	public final Function0 action;
	public final int kind;

	public ActionRunnable(int kind, Function0 action) {
		this.kind = kind;
		this.action = action;
	}

	public final Object invoke() {
		// Every branch, default included, runs action once and returns Unit, so kind 0, 6 or any
		// other value behaves the same; a new kind needs its own case body to differ.
		switch (kind) {
        case 0:
            action.invoke();
            return Unit.INSTANCE;
        case 1:
            action.invoke();
            return Unit.INSTANCE;
        case 2:
            action.invoke();
            return Unit.INSTANCE;
        case 3:
            action.invoke();
            return Unit.INSTANCE;
        case 4:
            action.invoke();
            return Unit.INSTANCE;
        case 5:
            action.invoke();
            return Unit.INSTANCE;
        case 6:
            action.invoke();
            return Unit.INSTANCE;
        default:
            action.invoke();
            return Unit.INSTANCE;
    }
	}
}
