/*
 * Exposes one of thirty static ViewBuilder calls on a stored builder as a Kotlin no-argument
 * function. The index given at construction decides which call runs, and invoke returns its
 * result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ViewBuilder;

import kotlin.jvm.functions.Function0;

public final class ViewBuilderTask implements Function0 {
	public final ViewBuilder builder;
	// selects which builder callback this instance runs
	public final int index;
	
	/**
	 * There is no range check on the index; a value outside 0 to 29 is accepted and later runs the
	 * final branch.
	 */
	public ViewBuilderTask(ViewBuilder builder, int index) {
		this.builder = builder;
		this.index = index;
	}

	/**
	 * Branches are tried from 0 upward, so index 20 calls G and index 29 calls c, as does any
	 * unmatched value such as -1 or 30. The order is the mapping, so changing it changes which
	 * call existing index values make.
	 */
	@Override
	public Object invoke() {return index==0 ? ViewBuilder.M(builder) : 
			index==1 ? ViewBuilder.f(builder) :  
			index==2 ? ViewBuilder.o(builder) :  
			index==3 ? ViewBuilder.k(builder) :  
			index==4 ? ViewBuilder.i(builder) :  
			index==5 ? ViewBuilder.q(builder) :  
			index==6 ? ViewBuilder.Q(builder) :  
			index==7 ? ViewBuilder.b(builder) :  
			index==8 ? ViewBuilder.z(builder) :  
			index==9 ? ViewBuilder.h(builder) :  
			index==10 ? ViewBuilder.p(builder) :  
			index==11 ? ViewBuilder.v(builder) :  
			index==12 ? ViewBuilder.B(builder) :  
			index==13 ? ViewBuilder.e(builder) :  
			index==14 ? ViewBuilder.J(builder) :  
			index==15 ? ViewBuilder.x(builder) :  
			index==16 ? ViewBuilder.N(builder) :  
			index==17 ? ViewBuilder.F(builder) :  
			index==18 ? ViewBuilder.T(builder) :  
			index==19 ? ViewBuilder.Y(builder) :  
			index==20 ? ViewBuilder.G(builder) :  
			index==21 ? ViewBuilder.W(builder) :  
			index==22 ? ViewBuilder.U(builder) :  
			index==23 ? ViewBuilder.l(builder) :  
			index==24 ? ViewBuilder.S(builder) :  
			index==25 ? ViewBuilder.r(builder) :  
			index==26 ? ViewBuilder.w(builder) :  
			index==27 ? ViewBuilder.R(builder) :  
			index==28 ? ViewBuilder.s(builder) :  
			ViewBuilder.c(builder);}
}
