/*
 * Captures an Evaluator, a campaign and an evaluation status code so that one of two static
 * Evaluator calls taking all three can be run later as a Kotlin no-argument function.
 */
package app.inapp.support;

import com.moengage.inapp.internal.Evaluator;
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode;
import com.moengage.inapp.internal.model.meta.InAppCampaign;

import kotlin.jvm.functions.Function0;

public final class EvaluatorStatusTask implements Function0 {
	public final EvaluationStatusCode code;
	public final InAppCampaign campaign;
	public final Evaluator evaluator;
	// selects which evaluator callback this instance runs
	public final int index;
	
	/**
	 * Each argument is kept in a final field, so repeated invoke calls on one instance pass the
	 * same three values each time.
	 */
	public EvaluatorStatusTask(Evaluator evaluator,
			InAppCampaign campaign, EvaluationStatusCode code, int index) {
		this.code = code;
		this.campaign = campaign;
		this.evaluator = evaluator;
		this.index = index;
	}

	/**
	 * Index 0 calls s, and every other value calls u.
	 */
	@Override
	public Object invoke() {return index==0 ? Evaluator.s(evaluator, campaign, code) : 
			Evaluator.u(evaluator, campaign, code);}
}
