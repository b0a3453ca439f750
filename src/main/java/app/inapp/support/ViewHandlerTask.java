/*
 * Turns one ViewHandler into a Kotlin no-argument function that runs one of nineteen static
 * ViewHandler calls and returns the result. The index stored at construction chooses the call, so
 * every invoke on one instance makes the same one.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ViewHandler;

import kotlin.jvm.functions.Function0;

public final class ViewHandlerTask implements Function0 {
	public final ViewHandler handler;
	// selects which handler callback this instance runs
	public final int index;
	
	/**
	 * The index is accepted without any range check and is only matched to a call inside invoke.
	 */
	public ViewHandlerTask(ViewHandler handler, int index) {
		this.handler = handler;
		this.index = index;
	}

	/**
	 * Indexes 0 to 17 are tested in order, so 9 calls k after nine failed tests. The value 18, and
	 * any other value including negatives, calls l. Existing index values depend on this order
	 * staying as it is.
	 */
	@Override
	public Object invoke() {return index==0 ? ViewHandler.B(handler) : 
			index==1 ? ViewHandler.i(handler) :  
			index==2 ? ViewHandler.b(handler) :  
			index==3 ? ViewHandler.o(handler) :  
			index==4 ? ViewHandler.K(handler) :  
			index==5 ? ViewHandler.O(handler) :  
			index==6 ? ViewHandler.C(handler) :  
			index==7 ? ViewHandler.P(handler) :  
			index==8 ? ViewHandler.v(handler) :  
			index==9 ? ViewHandler.k(handler) :  
			index==10 ? ViewHandler.W(handler) :  
			index==11 ? ViewHandler.M(handler) :  
			index==12 ? ViewHandler.J(handler) :  
			index==13 ? ViewHandler.g(handler) :  
			index==14 ? ViewHandler.m(handler) :  
			index==15 ? ViewHandler.t(handler) :  
			index==16 ? ViewHandler.L(handler) :  
			index==17 ? ViewHandler.x(handler) :  
			ViewHandler.l(handler);}
}
