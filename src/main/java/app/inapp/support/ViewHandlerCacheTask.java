/*
 * Holds a ViewHandler and an auto-dismiss cache, and runs one of two static ViewHandler calls on
 * them when invoked as a Kotlin no-argument function.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ViewHandler;
import com.moengage.inapp.internal.model.AutoDismissCache;

import kotlin.jvm.functions.Function0;

public final class ViewHandlerCacheTask implements Function0 {
	public final AutoDismissCache cache;
	public final ViewHandler handler;
	// selects which handler callback this instance runs
	public final int index;
	
	public ViewHandlerCacheTask(ViewHandler handler, 
			AutoDismissCache cache, int index) {
		this.cache = cache;
		this.handler = handler;
		this.index = index;
	}

	/**
	 * Index 0 calls z, and every other value calls n. Each receives the stored cache.
	 */
	@Override
	public Object invoke() {return index==0 ? ViewHandler.z(handler, cache) : 
			ViewHandler.n(handler, cache);}
}
