/*
 * Broadcasts in-app notifications to collectors through a shared flow and exposes a read-only view
 * of it, so outside code cannot emit.
 */
package app.events;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.notification3.InAppNotification;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EventEmitter {
    public final MutableSharedFlow events;
    public final Flow sharedEvents;

    public final Object emitEvent(InAppNotification notification, Continuation continuation) {
        Object emit = events.emit(notification, continuation);
        // Passes the suspension marker through so the caller suspends; otherwise reports
        // completion with Unit.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    public EventEmitter() {
        // No replay, one extra buffer slot and SUSPEND overflow: late collectors miss past events,
        // and emit suspends when the buffer is full.
        MutableSharedFlow createSharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.events = createSharedFlow;
        this.sharedEvents = FlowKt.asSharedFlow(createSharedFlow);
    }
}
