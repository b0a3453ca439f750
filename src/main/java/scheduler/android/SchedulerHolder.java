/*
 * Copies MainSchedulerHolder's scheduler into its own constant at class load and rejects null; any
 * failure goes through ExceptionUtils.propagate and fails class initialization.
 */
package scheduler.android;

import errors.ExceptionUtils;

public abstract class SchedulerHolder {
	public static final HandlerScheduler scheduler;

	static {
		try {
			HandlerScheduler call = MainSchedulerHolder.mainScheduler;
			if (call != null) {
				scheduler = call;
			} else {
				throw new NullPointerException("Scheduler Callable returned null");
			}
		} catch (Throwable e) {
			throw ExceptionUtils.propagate(e);
		}
	}
}
