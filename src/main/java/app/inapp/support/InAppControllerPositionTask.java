/*
 * Pairs an InAppController with an in-app position and defers one of two static controller calls
 * on them behind a Kotlin no-argument function.
 */
package app.inapp.support;

import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.model.enums.InAppPosition;

import kotlin.jvm.functions.Function0;

public final class InAppControllerPositionTask implements Function0 {
	public final InAppPosition position;
	public final InAppController controller;
	// selects which controller callback this instance runs
	public final int index;
	
	public InAppControllerPositionTask(InAppController controller,
			InAppPosition position, int index) {
		this.position = position;
		this.controller = controller;
		this.index = index;
	}

	/**
	 * Index 0 calls H. Every other value, for example 1, calls K0, passing the stored position
	 * unchanged.
	 */
	@Override
	public Object invoke() {return index==0 ? InAppController.H(controller, position) : 
			InAppController.K0(controller, position);}
}
