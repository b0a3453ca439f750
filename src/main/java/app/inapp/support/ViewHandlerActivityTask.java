/*
 * Pairs a ViewHandler with an Android Activity and defers one of two static ViewHandler calls on
 * them behind a Kotlin no-argument function.
 */
package app.inapp.support;

import android.app.Activity;

import com.moengage.inapp.internal.ViewHandler;

import kotlin.jvm.functions.Function0;

public final class ViewHandlerActivityTask implements Function0 {
	public final Activity activity;
	public final ViewHandler handler;
	// selects which handler callback this instance runs
	public final int index;
	
	public ViewHandlerActivityTask(ViewHandler handler, Activity activity, int index) {
		this.activity = activity;
		this.handler = handler;
		this.index = index;
	}

	/**
	 * Index 0 calls Q, and any other value calls N, both with the stored activity.
	 */
	@Override
	public Object invoke() {return index==0 ? ViewHandler.Q(handler, activity) : 
			ViewHandler.N(handler, activity);}
}
