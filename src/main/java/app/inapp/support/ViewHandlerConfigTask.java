/*
 * Captures a ViewHandler and in-app config meta so that one of four static ViewHandler calls on
 * them runs only when this Kotlin no-argument function is invoked.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ViewHandler;
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta;

import kotlin.jvm.functions.Function0;

public final class ViewHandlerConfigTask implements Function0 {
	public final InAppConfigMeta meta;
	public final ViewHandler handler;
	// selects which handler callback this instance runs
	public final int index;
	
	public ViewHandlerConfigTask(ViewHandler handler,
			InAppConfigMeta meta, int index) {
		this.meta = meta;
		this.handler = handler;
		this.index = index;
	}

	/**
	 * Index 0 calls H, 1 calls F, 2 calls R, and 3 or any other value calls U.
	 */
	@Override
	public Object invoke() {return index==0 ? ViewHandler.H(handler, meta) : 
			index==1 ? ViewHandler.F(handler, meta) :  
			index==2 ? ViewHandler.R(handler, meta) :  
			ViewHandler.U(handler, meta);}
}
