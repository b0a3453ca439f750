package app.ui6;

import kotlinx.coroutines.flow.Flow;
import app.dispatch2.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ChannelHolder {
    /**
     * Replay of 1 means a new collector immediately receives the latest emitted value.
     */
    public final MutableSharedFlow channel = FlowKt.createShared(1, 0, null, 6);
    public final Flow flow = FlowKt.asFlow(this.channel);
}
