/*
 * Binds an InAppController and an Android Context into a Runnable, so that one of three static
 * controller calls can be handed to a thread or executor and run later without a return value.
 */
package app.inapp.support;

import android.content.Context;

import com.moengage.inapp.internal.InAppController;

public final class InAppControllerContextRunnable implements Runnable {
	public final Context context;
	public final InAppController controller;
	// selects which controller action this instance runs
	public final int index;
	
	public InAppControllerContextRunnable(InAppController controller, Context context, int index) {
		this.context = context;
		this.controller = controller;
		this.index = index;
	}

	/**
	 * Index 0 calls i, 1 calls Z, and any other value calls N, each with the stored controller and
	 * context.
	 */
	@Override
	public void run() {if(index==0) InAppController.i(controller, context); else 
			if(index==1) InAppController.Z(controller, context); else InAppController.N(controller, context);} 
}
