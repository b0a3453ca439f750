/*
 * Builds a flow on top of an upstream Flow2 by wrapping the downstream collector in a
 * MappingCollector and then collecting upstream into it. kind picks the integer code given to
 * MappingCollector: kinds 0 to 3 map to 9 to 12, kind 4 to 20, kind 5 to 23, kind 6 to 25, and any
 * other kind to 26. Nothing runs until collect is called, and each call creates a fresh wrapper.
 */
package app.cart;

import app.dispatch2.CallbackFlow;
import app.dispatch2.Flow2;
import kotlinx.coroutines.flow.FlowCollector;
import app.dispatch2.MappingCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MappedFlow implements CallbackFlow {
    public final int kind;
    public final Flow2 upstream;

    /**
     * kind is stored as given; values outside 0 to 6 fall through to the default branch.
     */
    public MappedFlow(Flow2 flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // The caller's collector is wrapped, not replaced, so upstream values reach it
                // only through this MappingCollector.
                MappingCollector collector = new MappingCollector(flowCollector, 9);
                Object result = this.upstream.collect(collector, continuation);
                // If upstream suspended, the COROUTINE_SUSPENDED marker is returned so the caller
                // suspends too; any other result is replaced by Unit, meaning collection finished.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                MappingCollector collector = new MappingCollector(flowCollector, 10);
                Object result = this.upstream.collect(collector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                MappingCollector collector = new MappingCollector(flowCollector, 11);
                Object result = this.upstream.collect(collector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                MappingCollector collector = new MappingCollector(flowCollector, 12);
                Object result = this.upstream.collect(collector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                MappingCollector collector = new MappingCollector(flowCollector, 20);
                Object result = this.upstream.collect(collector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                MappingCollector collector = new MappingCollector(flowCollector, 23);
                Object result = this.upstream.collect(collector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                MappingCollector collector = new MappingCollector(flowCollector, 25);
                Object result = this.upstream.collect(collector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // For example, kind 7 and kind -1 both land here and use code 26.
                MappingCollector collector = new MappingCollector(flowCollector, 26);
                Object result = this.upstream.collect(collector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
