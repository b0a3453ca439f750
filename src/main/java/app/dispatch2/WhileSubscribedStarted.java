/*
 * A sharing policy with a stop timeout that is fixed at construction and may not be negative.
 * command maps the given state flow through StopTimeoutLambda. It then hands the result to
 * FlowSource together with FlowOptions index 0, a predicate that is true for any value other than
 * HandleDeeplinkContinuation.START.
 */
package app.dispatch2;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.StateFlow;

import strings.StringFormatter;
import app.gesture2.StringUtils;
import builders.PanchangDetail;
import app.worker.ObservedFlow;

public final class WhileSubscribedStarted implements SharingStarted {
    public final long stopTimeoutMs;

    public WhileSubscribedStarted(long stopTimeoutMs) {
        this.stopTimeoutMs = stopTimeoutMs;
        // A timeout of -1 throws IllegalArgumentException here, while zero is accepted.
        if (stopTimeoutMs < 0) {
            String msg = StringFormatter.concat(stopTimeoutMs, "stopTimeout(", " ms) cannot be negative");
            throw new IllegalArgumentException(msg.toString());
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof WhileSubscribedStarted) && this.stopTimeoutMs == ((WhileSubscribedStarted) obj).stopTimeoutMs;
    }

    public final int hashCode() {
        // Long.MAX_VALUE adds a constant term, so the hash varies only with stopTimeoutMs, the
        // same field equals compares.
        return Long.hashCode(Long.MAX_VALUE) + (Long.hashCode(this.stopTimeoutMs) * 31);
    }

    public final String toString() {
        PanchangDetail list = new PanchangDetail(2);
        long timeoutMs = this.stopTimeoutMs;
        // A zero timeout adds no entry, leaving the list empty.
        if (timeoutMs > 0) {
            list.add("stopTimeout=" + timeoutMs + "ms");
        }
        PanchangDetail built = kotlin.collections.b0_2.a(list);
        return StringUtils.build(new StringBuilder("SharingStarted.WhileSubscribed("),
                CollectionsKt.c0(built, null, null, null, null, 63), ')');
    }

    @Override // app.dispatch2.SharingStarted
    public final ValueFlow command(StateFlow stateFlow) {
        ObservedFlow timeoutFlow = FlowKt.mapStopTimeout(stateFlow, new StopTimeoutLambda(this, null, 0));
        return FlowKt.callbackFlow(new FlowSource(timeoutFlow, new FlowOptions(2, 0, null), 1));
    }
}
