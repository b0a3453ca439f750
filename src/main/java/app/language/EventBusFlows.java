/*
 * Process-wide string event bus with no replay, one buffer slot and DROP_OLDEST. Emits never
 * suspend, a slow collector loses older events, and an event sent with no collector is lost.
 */
package app.language;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class EventBusFlows {
    public static final MutableSharedFlow<String> eventFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public static final Flow<String> eventSharedFlow = FlowKt.asSharedFlow(eventFlow);
}
