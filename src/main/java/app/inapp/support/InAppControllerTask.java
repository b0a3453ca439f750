/*
 * Runs one of thirty static InAppController calls on a stored controller when invoked as a Kotlin
 * no-argument function, and returns the call's result. Each instance makes exactly one of those
 * calls per invoke, picked by its index, and it keeps no other state. Repeated invokes therefore
 * make the same call with the same controller reference.
 */
package app.inapp.support;

import com.moengage.inapp.internal.InAppController;

import kotlin.jvm.functions.Function0;

public final class InAppControllerTask implements Function0 {
	public final InAppController controller;
	// selects which controller callback this instance runs
	public final int index;
	
	/**
	 * The index is not checked here; any int is accepted and only resolved to a call inside
	 * invoke.
	 */
	public InAppControllerTask(InAppController controller, int index) {
		this.controller = controller;
		this.index = index;
	}

	/**
	 * Indexes 0 to 28 match the listed calls in order; for example, 10 calls d and 22 calls Q0.
	 * The value 29, negatives and larger values all call I0. Because numbers map to calls by
	 * position, reordering the branches changes what existing index values do.
	 */
	@Override
	public Object invoke() {return index==0 ? InAppController.G0(controller) : 
			index==1 ? InAppController.K(controller) :  
			index==2 ? InAppController.A(controller) :  
			index==3 ? InAppController.l1(controller) :  
			index==4 ? InAppController.v0(controller) :  
			index==5 ? InAppController.s(controller) :  
			index==6 ? InAppController.X0(controller) :  
			index==7 ? InAppController.S(controller) :  
			index==8 ? InAppController.J(controller) :  
			index==9 ? InAppController.W(controller) :  
			index==10 ? InAppController.d(controller) :  
			index==11 ? InAppController.Q(controller) :  
			index==12 ? InAppController.e1(controller) :  
			index==13 ? InAppController.k(controller) :  
			index==14 ? InAppController.n0(controller) :  
			index==15 ? InAppController.w0(controller) :  
			index==16 ? InAppController.t0(controller) :  
			index==17 ? InAppController.p0(controller) :  
			index==18 ? InAppController.H0(controller) :  
			index==19 ? InAppController.m(controller) :  
			index==20 ? InAppController.q(controller) :  
			index==21 ? InAppController.l0(controller) :  
			index==22 ? InAppController.Q0(controller) :  
			index==23 ? InAppController.B(controller) :  
			index==24 ? InAppController.C0(controller) :  
			index==25 ? InAppController.E(controller) :  
			index==26 ? InAppController.t(controller) :  
			index==27 ? InAppController.G(controller) :  
			index==28 ? InAppController.w(controller) :  
			InAppController.I0(controller);}
}
