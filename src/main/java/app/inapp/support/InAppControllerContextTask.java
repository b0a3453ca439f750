/*
 * Adapts an InAppController to a Kotlin one-argument function whose argument is a Context. It runs
 * one of four static controller calls with that argument and returns the result.
 */
package app.inapp.support;

import android.content.Context;

import com.moengage.inapp.internal.InAppController;

import kotlin.jvm.functions.Function1;

public final class InAppControllerContextTask implements Function1 {
	public final InAppController controller;
	// selects which controller callback this instance runs
	public final int index;
	
	public InAppControllerContextTask(InAppController controller, int index) {
		this.controller = controller;
		this.index = index;
	}

	/**
	 * Each branch casts the argument to Context. An object of another type throws
	 * ClassCastException, while null passes the cast unchanged. Index 3, or any unlisted value,
	 * calls c0.
	 */
	@Override
	public Object invoke(Object ctx) {return index==0 ? InAppController.U(controller, (Context)ctx) : 
			index==1 ? InAppController.T(controller, (Context)ctx) :  
			index==2 ? InAppController.F0(controller, (Context)ctx) :  
			InAppController.c0(controller, (Context)ctx);}
}
