/*
 * Defers one of nine static Evaluator calls on a stored campaign meta behind a Kotlin no-argument
 * function. The index set at construction picks the call, and invoke returns that call's result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.Evaluator;
import com.moengage.inapp.internal.model.meta.CampaignMeta;

import kotlin.jvm.functions.Function0;

public final class EvaluatorMetaTask implements Function0 {
	public final CampaignMeta meta;
	public final Evaluator evaluator;
	// selects which evaluator callback this instance runs
	public final int index;
	
	public EvaluatorMetaTask(Evaluator evaluator, CampaignMeta meta, int index) {
		this.meta = meta;
		this.evaluator = evaluator;
		this.index = index;
	}

	/**
	 * The chain tests 0 through 7 in order, so 0 calls p and 7 calls k. Any other value, such as 8
	 * or -1, falls through to c.
	 */
	@Override
	public Object invoke() {return index==0 ? Evaluator.p(evaluator, meta) : 
			index==1 ? Evaluator.i(evaluator, meta) :  
			index==2 ? Evaluator.C(evaluator, meta) :  
			index==3 ? Evaluator.v(evaluator, meta) :  
			index==4 ? Evaluator.w(evaluator, meta) :  
			index==5 ? Evaluator.f(evaluator, meta) :  
			index==6 ? Evaluator.g(evaluator, meta) :  
			index==7 ? Evaluator.k(evaluator, meta) :  
			Evaluator.c(evaluator, meta);}
}
