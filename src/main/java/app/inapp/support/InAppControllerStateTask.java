/*
 * Exposes one of twenty-one static InAppController calls on a single stored controller as a Kotlin
 * no-argument function. The index is set at construction and never changes, so every invoke on the
 * same instance makes the same call and returns that call's result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.InAppController;

import kotlin.jvm.functions.Function0;

public final class InAppControllerStateTask implements Function0 {
	/**
	 * The controller is stored as given and is final; invoke passes it as the sole argument to
	 * whichever call the index selects.
	 */
	public final InAppController controller;
	// selects which controller callback this instance runs
	public final int index;
	
	public InAppControllerStateTask(InAppController controller, int index) {
		this.controller = controller;
		this.index = index;
	}

	/**
	 * The branches are tested from 0 upward, so for index 15 the chain reaches c after fifteen
	 * failed tests. The value 20, and any value outside 0 to 19, calls V0. Existing index values
	 * depend on this order.
	 */
	@Override
	public Object invoke() {return index==0 ? InAppController.R(controller) : 
			index==1 ? InAppController.V(controller) :  
			index==2 ? InAppController.r(controller) :  
			index==3 ? InAppController.h0(controller) :  
			index==4 ? InAppController.Z0(controller) :  
			index==5 ? InAppController.c1(controller) :  
			index==6 ? InAppController.W0(controller) :  
			index==7 ? InAppController.A0(controller) :  
			index==8 ? InAppController.P(controller) :  
			index==9 ? InAppController.n(controller) :  
			index==10 ? InAppController.m0(controller) :  
			index==11 ? InAppController.N0(controller) :  
			index==12 ? InAppController.i0(controller) :  
			index==13 ? InAppController.o0(controller) :  
			index==14 ? InAppController.k1(controller) :  
			index==15 ? InAppController.c(controller) :  
			index==16 ? InAppController.z0(controller) :  
			index==17 ? InAppController.e0(controller) :  
			index==18 ? InAppController.y0(controller) :  
			index==19 ? InAppController.B0(controller) :  
			InAppController.V0(controller);}
}
