package app.language;

import app.channels.CoroutineStartMode;

import kotlinx.coroutines.flow.Flow;
import app.dispatch2.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public abstract class EventBusFlows {
    public static final MutableSharedFlow eventFlow = FlowKt.mutableSharedFlow(0, 1, CoroutineStartMode.DROP_OLDEST, 1);
    /**
     * Read-only view of eventFlow. Emit through eventFlow, collect from here.
     */
    public static final Flow eventSharedFlow = FlowKt.asSharedFlow(eventFlow);
}
