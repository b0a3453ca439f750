/*
 * Resumes MandirStateCollector.collectState: it records the incoming value, marks label's sign bit
 * while keeping its low bits, and calls collectState with null and itself.
 */
package mandir;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class MandirStateContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public MutableStateFlow scope;

	public final MandirStateCollector collector;

	public MandirStateContinuation(MandirStateCollector collector, Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// For example, label 1 becomes 0x80000001.
		label |= Integer.MIN_VALUE;
		return this.collector.collectState(null, this);
	}
}
