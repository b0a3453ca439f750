/*
 * Flow that wraps a source flow and, when collected, wraps the downstream collector in a
 * FilteringCollector built from the OnboardingPrefs and the $r8$classId. Each source value
 * therefore passes through that collector on its way down.
 */
package flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MappingFlow implements Flow {
    public final int $r8$classId;
    public final Flow $source;
    public final OnboardingPrefs this$0;

    public MappingFlow(Flow flow, OnboardingPrefs onboardingPrefs, int i10) {
        this.$r8$classId = i10;
        this.$source = flow;
        this.this$0 = onboardingPrefs;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                Object collect = this.$source.collect(new FilteringCollector(flowCollector, this.this$0, 0), continuation);
                // A COROUTINE_SUSPENDED result is passed back so the caller suspends too. Any
                // other value the source's collect returns is replaced by Unit.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return collect;
            default:
                Object collect2 = this.$source.collect(new FilteringCollector(flowCollector, this.this$0, 1), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return collect2;
        }
    }
}
