/*
 * Holds the result, state and two saved flags for NudgeCoordinator.start2 while it is suspended,
 * and passes itself back into start2 when resumed.
 */
package app.gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SwipeFlingContinuation extends ContinuationImpl {
	/**
	 * isFirst and isLast are kept here so their values survive while start2 is suspended.
	 */
	public boolean isFirst;
	public boolean isLast;
	public Object result;
	public int state;
	public final NudgeCoordinator owner;

	public SwipeFlingContinuation(
			NudgeCoordinator coordinator,
			Continuation continuation) {
		super(continuation);

		this.owner = coordinator;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		Object outcome = this.owner.start2(this);
		return outcome;
	}
}
