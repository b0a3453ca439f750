/*
 * Captures a ViewBuilder and a campaign and, when invoked as a Kotlin no-argument function, runs
 * one of seven static ViewBuilder calls on both and returns the result. The index set at
 * construction chooses the call.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ViewBuilder;
import com.moengage.inapp.internal.model.meta.InAppCampaign;

import kotlin.jvm.functions.Function0;

public final class ViewBuilderCampaignTask implements Function0 {
	public final InAppCampaign campaign;
	public final ViewBuilder builder;
	// selects which builder callback this instance runs
	public final int index;
	
	public ViewBuilderCampaignTask(ViewBuilder builder,
			InAppCampaign campaign, int index) {
		this.campaign = campaign;
		this.builder = builder;
		this.index = index;
	}

	/**
	 * Indexes 0 to 5 pick H, C, d, O, E and a in that order, so 3 calls O. The value 6, and any
	 * unlisted value, calls V.
	 */
	@Override
	public Object invoke() {return index==0 ? ViewBuilder.H(builder, campaign) : 
			index==1 ? ViewBuilder.C(builder, campaign) :  
			index==2 ? ViewBuilder.d(builder, campaign) :  
			index==3 ? ViewBuilder.O(builder, campaign) :  
			index==4 ? ViewBuilder.E(builder, campaign) :  
			index==5 ? ViewBuilder.a(builder, campaign) :  
			ViewBuilder.V(builder, campaign);}
}
