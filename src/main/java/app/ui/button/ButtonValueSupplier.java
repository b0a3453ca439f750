/*
 * Supplies one value from a stored TransitionHandle each time invoke runs, choosing by kind
 * between its targetState value and getCurrentState.
 */
package app.ui.button;

import animation.TransitionHandle;

import kotlin.jvm.functions.Function0;

public final class ButtonValueSupplier implements Function0 {
	/**
	 * Set by the caller with no range check; only 0 to 8 have their own cases.
	 */
	public final int kind;
	public final TransitionHandle $this_animateFloatAsState;

	public ButtonValueSupplier(TransitionHandle animateFloatAsState, int kind) {
		this.kind = kind;
		this.$this_animateFloatAsState = animateFloatAsState;
	}

	@Override
	public final Object invoke() {
		// even kinds read the target state, odd kinds the current state
		switch (kind) {
			case 0:
				return $this_animateFloatAsState.targetState.getValue();
			case 1:
				return $this_animateFloatAsState.getCurrentState();
			case 2:
				return $this_animateFloatAsState.targetState.getValue();
			case 3:
				return $this_animateFloatAsState.getCurrentState();
			case 4:
				return $this_animateFloatAsState.targetState.getValue();
			case 5:
				return $this_animateFloatAsState.getCurrentState();
			case 6:
				return $this_animateFloatAsState.targetState.getValue();
			case 7:
				return $this_animateFloatAsState.getCurrentState();
			case 8:
				return $this_animateFloatAsState.targetState.getValue();
			// Kind 9 and every other value, including 10 and negatives, land here and read the
			// current state, so the even rule holds only for 0 to 9.
			default:
				return $this_animateFloatAsState.getCurrentState();
		}
	}
}
