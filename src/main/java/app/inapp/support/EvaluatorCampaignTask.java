/*
 * Holds an Evaluator and a campaign and exposes one of two static Evaluator calls on them as a
 * Kotlin no-argument function, which runs only when invoke is called.
 */
package app.inapp.support;

import com.moengage.inapp.internal.Evaluator;
import com.moengage.inapp.internal.model.meta.InAppCampaign;

import kotlin.jvm.functions.Function0;

public final class EvaluatorCampaignTask implements Function0 {
	public final InAppCampaign campaign;
	public final Evaluator evaluator;
	// selects which evaluator callback this instance runs
	public final int index;
	
	public EvaluatorCampaignTask(Evaluator evaluator,
			InAppCampaign campaign, int index) {
		this.campaign = campaign;
		this.evaluator = evaluator;
		this.index = index;
	}

	/**
	 * Index 0 calls h, and any other index calls a, each with the stored evaluator and campaign.
	 */
	@Override
	public Object invoke() {return index==0 ? Evaluator.h(evaluator, campaign) : 
			Evaluator.a(evaluator, campaign);}
}
