/*
 * Runnable that, when run, hands the stored EventPayload to the stored EventSink's accept. The
 * kind given at construction picks a branch, but every kind value ends in the same accept call
 * with the same sink and payload.
 */
package task;

import payloads.EventPayload;

import sinks.EventSink;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final EventSink sink;
    public final EventPayload payload;

    public DispatchRunnable(EventSink eventSink, EventPayload eventPayload, int i) {
        this.kind = i;
        this.sink = eventSink;
        this.payload = eventPayload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EventSink eventSink = this.sink;
                eventSink.accept(this.payload);
                return;
            default:
                EventSink eventSink2 = this.sink;
                eventSink2.accept(this.payload);
                return;
        }

    }
}
