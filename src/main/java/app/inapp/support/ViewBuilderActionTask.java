/*
 * Wraps a ViewBuilder as a Kotlin no-argument function that runs one of five static ViewBuilder
 * calls on it and returns the result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ViewBuilder;

import kotlin.jvm.functions.Function0;

public final class ViewBuilderActionTask implements Function0 {
	public final ViewBuilder builder;
	// selects which builder callback this instance runs
	public final int index;
	
	public ViewBuilderActionTask(ViewBuilder builder, int index) {
		this.builder = builder;
		this.index = index;
	}

	/**
	 * Indexes 0 to 3 map to K, Z, P and L in that order; 4, or any other value, calls D.
	 */
	@Override
	public Object invoke() {return index==0 ? ViewBuilder.K(builder) : 
			index==1 ? ViewBuilder.Z(builder) :  
			index==2 ? ViewBuilder.P(builder) :  
			index==3 ? ViewBuilder.L(builder) :  
			ViewBuilder.D(builder);}
}
