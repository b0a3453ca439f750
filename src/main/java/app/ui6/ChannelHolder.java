/*
 * Pairs a shared flow that replays its latest value to new collectors with a read-only view of it.
 * With replay 1, no extra buffer and SUSPEND, an emitter waits while a collector still holds the
 * buffered value.
 */
package app.ui6;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ChannelHolder {
    public final MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    public final Flow flow = FlowKt.asSharedFlow(this.channel);
}
