/*
 * Saves a resumed value and re-enters NotificationPermissionApi.fetchPermissionPrompt with itself
 * as the continuation, passing null and zeros for the other arguments.
 */
package app.mandir.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
	public int label;
	public final NotificationPermissionApi owner;
	public long startTime;
	public int pageSize;
	public long endTime;
	public int pageIndex;
	public Object cachedValue;
	public String key;
	public int retryCount;
	public Object result;

	public SyncContinuation(NotificationPermissionApi notificationPermissionApi,
			Continuation continuation) {
		super(continuation);
		this.owner = notificationPermissionApi;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Sets only the sign bit and keeps the step in the low bits, so label 2 becomes
		// 0x80000002.
		label |= Integer.MIN_VALUE;
		return owner.fetchPermissionPrompt(null, 0L, 0L, 0, null, 0, this);
	}
}
