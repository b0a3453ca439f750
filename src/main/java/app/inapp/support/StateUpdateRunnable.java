/*
 * Captures a Context, an SDK instance, a state update type and a string into a Runnable. This lets
 * one of two static InAppBuilderKt calls taking all four values run later, for example on another
 * thread, with no result returned.
 */
package app.inapp.support;

import android.content.Context;

import com.moengage.core.internal.model.SdkInstance;
import com.moengage.inapp.internal.InAppBuilderKt;
import com.moengage.inapp.internal.model.enums.StateUpdateType;

public final class StateUpdateRunnable implements Runnable {
	public final Context context;
	public final SdkInstance instance;
	public final StateUpdateType type;
	public final String text;
	// selects which state update this instance runs
	public final int index;
	
	/**
	 * All five values are stored as given in final fields, so every run of one instance uses the
	 * same four arguments.
	 */
	public StateUpdateRunnable(Context context, SdkInstance instance,
			StateUpdateType type, String text, int index) {
		this.context = context;
		this.instance = instance;
		this.type = type;
		this.text = text;
		this.index = index;
	}

	/**
	 * Index 0 calls q, and every other value calls e. Both receive the four stored values in
	 * constructor order: context, instance, type, then text.
	 */
	@Override
	public void run() {if(index==0) InAppBuilderKt.q(context, instance, type, text); else InAppBuilderKt.e(context, instance, type, text);} 
}
