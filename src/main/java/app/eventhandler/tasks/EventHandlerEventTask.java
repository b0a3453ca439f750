/*
 * Defers a call on an EventHandler and an Event as a Function0, so it can run later. When invoked,
 * kind chooses which static EventHandler method receives the pair, and that method's result is
 * returned.
 */
package app.eventhandler.tasks;

import com.moengage.core.internal.data.events.EventHandler;
import com.moengage.core.internal.model.Event;

import kotlin.jvm.functions.Function0;

public final class EventHandlerEventTask implements Function0<Object> {

    public final EventHandler handler;

    public final Event event;

    public final int kind;


    public EventHandlerEventTask(EventHandler eventHandler, Event event, int kind) {
        this.kind = kind;
        this.handler = eventHandler;
        this.event = event;
    }


    @Override
    public final Object invoke() {
        // Kind 0 calls k; any other value calls c.
        switch (kind) {
            case 0:
                return EventHandler.k(this.handler, this.event);
            default:
                return EventHandler.c(this.handler, this.event);
        }
    }
}
