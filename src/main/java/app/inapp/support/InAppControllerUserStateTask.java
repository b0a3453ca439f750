/*
 * Bundles an InAppController with user state data so that one of two static controller calls on
 * them is deferred until this Kotlin no-argument function is invoked.
 */
package app.inapp.support;

import com.moengage.core.internal.notifier.state.UserStateData;
import com.moengage.inapp.internal.InAppController;

import kotlin.jvm.functions.Function0;

public final class InAppControllerUserStateTask implements Function0 {
	public final UserStateData data;
	public final InAppController controller;
	// selects which controller callback this instance runs
	public final int index;
	
	public InAppControllerUserStateTask(InAppController controller,
			UserStateData data, int index) {
		this.data = data;
		this.controller = controller;
		this.index = index;
	}

	/**
	 * Index 0 calls i1, and any other value calls a0. The call's result is returned unchanged.
	 */
	@Override
	public Object invoke() {return index==0 ? InAppController.i1(controller, data) : 
			InAppController.a0(controller, data);}
}
