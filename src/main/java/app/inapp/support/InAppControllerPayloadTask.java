/*
 * Captures an InAppController and a campaign payload so that one of three static controller calls
 * on them runs, and returns its result, only when this Kotlin no-argument function is invoked.
 */
package app.inapp.support;

import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.model.CampaignPayload;

import kotlin.jvm.functions.Function0;

public final class InAppControllerPayloadTask implements Function0 {
	public final CampaignPayload payload;
	public final InAppController controller;
	// selects which controller callback this instance runs
	public final int index;
	
	public InAppControllerPayloadTask(InAppController controller,
			CampaignPayload payload, int index) {
		this.payload = payload;
		this.controller = controller;
		this.index = index;
	}

	/**
	 * Index 0 calls X, 1 calls P0, and 2 or any other value calls g.
	 */
	@Override
	public Object invoke() {return index==0 ? InAppController.X(controller, payload) : 
			index==1 ? InAppController.P0(controller, payload) :  
			InAppController.g(controller, payload);}
}
