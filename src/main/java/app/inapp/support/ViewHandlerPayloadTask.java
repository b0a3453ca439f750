/*
 * Binds a ViewHandler to a campaign payload and runs one of eleven static ViewHandler calls on
 * them when invoked as a Kotlin no-argument function, returning that call's result. The index set
 * at construction chooses the call.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ViewHandler;
import com.moengage.inapp.internal.model.CampaignPayload;

import kotlin.jvm.functions.Function0;

public final class ViewHandlerPayloadTask implements Function0 {
	public final ViewHandler handler;
	public final CampaignPayload payload;
	// selects which handler callback this instance runs
	public final int index;
	
	public ViewHandlerPayloadTask(ViewHandler handler,
			CampaignPayload payload, int index) {
		this.payload = payload;
		this.handler = handler;
		this.index = index;
	}

	/**
	 * Indexes 0 to 9 map in order to e through r; for example, 5 calls T. The value 10, and any
	 * value outside 0 to 9, calls I. The parentheses around the tail group it as a unit, which the
	 * ternary chain already does, so they do not change which call runs.
	 */
	@Override
	public Object invoke() {return index==0 ? ViewHandler.e(handler, payload) : 
			index==1 ? ViewHandler.s(handler, payload) :  
			index==2 ? ViewHandler.u(handler, payload) :  
			index==3 ? ViewHandler.p(handler, payload) :  
			index==4 ? ViewHandler.y(handler, payload) :  
			index==5 ? ViewHandler.T(handler, payload) :  
			index==6 ? ViewHandler.E(handler, payload) :  
			index==7 ? ViewHandler.q(handler, payload) :  
			(index==8 ? ViewHandler.A(handler, payload) :  
			index==9 ? ViewHandler.r(handler, payload) :  
			ViewHandler.I(handler, payload));}
}
