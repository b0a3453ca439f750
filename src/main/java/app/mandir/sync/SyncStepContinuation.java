/*
 * Stores the resume value, sets label's sign bit, and re-enters
 * NotificationPermissionRepository.loadPrompt with this continuation and null or zero arguments.
 */
package app.mandir.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncStepContinuation extends ContinuationImpl {
	public int label;
	public final NotificationPermissionRepository owner;
	public Object result;

	public SyncStepContinuation(NotificationPermissionRepository notificationPermissionRepository,
			Continuation continuation) {
		super(continuation);
		this.owner = notificationPermissionRepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// The low bits of label are kept and only bit 31 changes.
		label |= Integer.MIN_VALUE;
		return owner.loadPrompt(null, 0L, 0L, 0, 0, this);
	}
}
