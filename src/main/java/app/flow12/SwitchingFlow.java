/*
 * Wraps a CallbackFlow so that collecting it gives the source a MappingFlowCollector around the
 * caller's collector. That wrapper is built with 26 for variant 0 and with 24 for any other
 * variant.
 */
package app.flow12;

import app.dispatch2.CallbackFlow;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow9.MappingFlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SwitchingFlow implements CallbackFlow {
    /**
     * This flow is collected in place of this object, and every value passes through the mapping
     * collector.
     */
    public final CallbackFlow source;

    /**
     * Only 0 is special; every other value, negative ones included, takes the 24 branch.
     */
    public final int variant;

    public SwitchingFlow(CallbackFlow flow, int i) {
        this.variant = i;
        source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = variant;
        Object intrinsic;
        switch (i) {
            case 0:
                MappingFlowCollector mappingFlowCollector = new MappingFlowCollector(flowCollector, 26);
                intrinsic = source.collect(mappingFlowCollector, continuation);
                // When the source suspends, COROUTINE_SUSPENDED is passed up unchanged. Any other
                // return is turned into Unit; for example, a source that returns some object X
                // makes collect return Unit.
                intrinsic = intrinsic == CoroutineSingletons.COROUTINE_SUSPENDED ? intrinsic : Unit.INSTANCE;
                break;
            default:
                MappingFlowCollector mappingFlowCollector2 = new MappingFlowCollector(flowCollector, 24);
                intrinsic = source.collect(mappingFlowCollector2, continuation);
                intrinsic = intrinsic == CoroutineSingletons.COROUTINE_SUSPENDED ? intrinsic : Unit.INSTANCE;
        }
        return intrinsic;
    }
}
