/*
 * Holds the result and state for NudgeCoordinator.onNotifPermissionResult while it is suspended,
 * and passes itself back into that method when resumed.
 */
package app.gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SwipeEndContinuation extends ContinuationImpl {
	public Object result;
	public int state;
	public final NudgeCoordinator owner;

	public SwipeEndContinuation(
			NudgeCoordinator coordinator,
			Continuation continuation) {
		super(continuation);

		this.owner = coordinator;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit of state to mark a resumed call, with the other bits kept.
		this.state |= Integer.MIN_VALUE;
		Object outcome = this.owner.onNotifPermissionResult(this);
		return outcome;
	}
}
