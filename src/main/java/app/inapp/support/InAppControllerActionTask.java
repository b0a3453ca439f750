/*
 * Wraps an InAppController as a Kotlin no-argument function that, when invoked, runs one of thirty
 * static InAppController calls on it and returns the result. The field keeps a reference to the
 * controller passed in, so the call acts on that same object. The int index is the only other
 * state, and it is set once at construction. As a result, every invoke on one instance makes the
 * same call.
 */
package app.inapp.support;

import com.moengage.inapp.internal.InAppController;

import kotlin.jvm.functions.Function0;

public final class InAppControllerActionTask implements Function0 {
	public final InAppController controller;
	// selects which controller callback this instance runs
	public final int index;
	
	/**
	 * Nothing here checks the index; any int is accepted and is only resolved to a call inside
	 * invoke.
	 */
	public InAppControllerActionTask(InAppController controller, int index) {
		this.controller = controller;
		this.index = index;
	}

	/**
	 * The index is compared against 0 through 28 one at a time, so a value of 28 passes through 28
	 * tests before calling l. The value 29, and any unmatched value including negatives, calls v.
	 * Callers pick a call by its position in this chain, so the order must stay as it is for
	 * existing index values to keep making the same call.
	 */
	@Override
	public Object invoke() {return index==0 ? InAppController.u(controller) : 
			index==1 ? InAppController.R0(controller) :  
			index==2 ? InAppController.h1(controller) :  
			index==3 ? InAppController.L0(controller) :  
			index==4 ? InAppController.x0(controller) :  
			index==5 ? InAppController.C(controller) :  
			index==6 ? InAppController.u0(controller) :  
			index==7 ? InAppController.J0(controller) :  
			index==8 ? InAppController.p(controller) :  
			index==9 ? InAppController.F(controller) :  
			index==10 ? InAppController.h(controller) :  
			index==11 ? InAppController.d0(controller) :  
			index==12 ? InAppController.D(controller) :  
			index==13 ? InAppController.k0(controller) :  
			index==14 ? InAppController.f1(controller) :  
			index==15 ? InAppController.x(controller) :  
			index==16 ? InAppController.o(controller) :  
			index==17 ? InAppController.E0(controller) :  
			index==18 ? InAppController.f(controller) :  
			index==19 ? InAppController.s0(controller) :  
			index==20 ? InAppController.e(controller) :  
			index==21 ? InAppController.T0(controller) :  
			index==22 ? InAppController.d1(controller) :  
			index==23 ? InAppController.a(controller) :  
			index==24 ? InAppController.a1(controller) :  
			index==25 ? InAppController.b1(controller) :  
			index==26 ? InAppController.M0(controller) :  
			index==27 ? InAppController.y(controller) :  
			index==28 ? InAppController.l(controller) :  
			InAppController.v(controller);}
}
