/*
 * Pairs a ViewHandler with a string and defers one of two static ViewHandler calls on them behind
 * a Kotlin no-argument function.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ViewHandler;

import kotlin.jvm.functions.Function0;

public final class ViewHandlerStringTask implements Function0 {
	public final String text;
	public final ViewHandler handler;
	// selects which handler callback this instance runs
	public final int index;
	
	public ViewHandlerStringTask(ViewHandler handler, String text, int index) {
		this.text = text;
		this.handler = handler;
		this.index = index;
	}

	/**
	 * Index 0 calls G, and any other value calls d. Both receive the stored string as given.
	 */
	@Override
	public Object invoke() {return index==0 ? ViewHandler.G(handler, text) : 
			ViewHandler.d(handler, text);}
}
