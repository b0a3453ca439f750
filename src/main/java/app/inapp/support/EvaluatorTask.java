/*
 * Turns a single Evaluator into a Kotlin no-argument function that runs one of fourteen static
 * Evaluator calls and returns that call's result. The index given at construction chooses the
 * call.
 */
package app.inapp.support;

import com.moengage.inapp.internal.Evaluator;

import kotlin.jvm.functions.Function0;

public final class EvaluatorTask implements Function0 {
	public final Evaluator evaluator;
	// selects which evaluator callback this instance runs
	public final int index;
	
	public EvaluatorTask(Evaluator evaluator, int index) {
		this.evaluator = evaluator;
		this.index = index;
	}

	/**
	 * Indexes 0 to 12 each map to one call in the listed order; for example, 6 calls B. The value
	 * 13, and any value outside 0 to 12, calls E.
	 */
	@Override
	public Object invoke() {return index==0 ? Evaluator.z(evaluator) : 
			index==1 ? Evaluator.r(evaluator) :  
			index==2 ? Evaluator.x(evaluator) :  
			index==3 ? Evaluator.n(evaluator) :  
			index==4 ? Evaluator.l(evaluator) :  
			index==5 ? Evaluator.e(evaluator) :  
			index==6 ? Evaluator.B(evaluator) :  
			index==7 ? Evaluator.q(evaluator) :  
			index==8 ? Evaluator.b(evaluator) :  
			index==9 ? Evaluator.A(evaluator) :  
			index==10 ? Evaluator.d(evaluator) :  
			index==11 ? Evaluator.D(evaluator) :  
			index==12 ? Evaluator.y(evaluator) :  
			Evaluator.E(evaluator);}
}
