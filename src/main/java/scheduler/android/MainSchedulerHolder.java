/*
 * Creates, at class load, one HandlerScheduler that posts to the main Looper.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Looper;

public abstract class MainSchedulerHolder {
	public static final HandlerScheduler mainScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
