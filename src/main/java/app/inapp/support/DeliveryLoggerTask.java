/*
 * Wraps a DeliveryLogger, a campaign and an evaluation status code as a Kotlin no-argument
 * function, so that one of two static DeliveryLogger calls taking all three runs only when invoke
 * is called. The constructor stores the four values, and invoke passes three of them through
 * unchanged.
 */
package app.inapp.support;

import com.moengage.inapp.internal.DeliveryLogger;
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode;
import com.moengage.inapp.internal.model.meta.InAppCampaign;

import kotlin.jvm.functions.Function0;

public final class DeliveryLoggerTask implements Function0 {
	public final InAppCampaign campaign;
	public final DeliveryLogger logger;
	public final EvaluationStatusCode code;
	// selects which logger callback this instance runs
	public final int index;
	
	public DeliveryLoggerTask(DeliveryLogger logger, InAppCampaign campaign,
			EvaluationStatusCode code, int index) {
		this.campaign  = campaign;
		this.logger  = logger;
		this.code  = code;
		this.index = index;
	}

	/**
	 * Index 0 calls h. Every other value, such as 1 or a negative number, calls l. The call's
	 * result is returned as is.
	 */
	@Override
	public Object invoke() {return index==0 ? DeliveryLogger.h(logger, campaign, code) : DeliveryLogger.l(logger, campaign, code);} 
}
