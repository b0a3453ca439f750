/*
 * Holds an InAppController and test in-app meta, and runs one of three static controller calls on
 * both when invoked as a Kotlin no-argument function.
 */
package app.inapp.support;

import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta;

import kotlin.jvm.functions.Function0;

public final class InAppControllerTestTask implements Function0 {
	public final TestInAppMeta meta;
	public final InAppController controller;
	// selects which controller callback this instance runs
	public final int index;
	
	public InAppControllerTestTask(InAppController controller, TestInAppMeta meta, int index) {
		this.meta = meta;
		this.controller = controller;
		this.index = index;
	}

	/**
	 * Index 0 calls b, 1 calls Y, and any other value calls U0, each receiving the stored meta.
	 */
	@Override
	public Object invoke() {return index==0 ? InAppController.b(controller, meta) : 
			index==1 ? InAppController.Y(controller, meta) :  
			InAppController.U0(controller, meta);}
}
