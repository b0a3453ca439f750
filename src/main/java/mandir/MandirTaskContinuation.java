/*
 * Resumes MandirStateCollector2.handleState: it records the incoming value, marks label's sign bit
 * while keeping its low bits, and calls handleState with null and itself.
 */
package mandir;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class MandirTaskContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public MutableStateFlow scope;

	public final MandirStateCollector2 collector;

	public MandirTaskContinuation(MandirStateCollector2 collector, Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// For example, label 3 becomes 0x80000003.
		label |= Integer.MIN_VALUE;
		return this.collector.handleState(null, this);
	}
}
