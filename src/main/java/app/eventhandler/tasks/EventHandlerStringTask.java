/*
 * Defers a call on an EventHandler and a string as a Function0, so it can run later. When invoked,
 * kind chooses which static EventHandler method receives both, and that method's result is
 * returned.
 */
package app.eventhandler.tasks;

import com.moengage.core.internal.data.events.EventHandler;

import kotlin.jvm.functions.Function0;

public final class EventHandlerStringTask implements Function0<Object> {

    public final EventHandler handler;

    public final String value;

    public final int kind;


    public EventHandlerStringTask(EventHandler eventHandler, String str, int kind) {
        this.kind = kind;
        this.handler = eventHandler;
        this.value = str;
    }


    @Override
    public final Object invoke() {
        // Kind 0 calls b; every other kind calls g.
        switch (kind) {
            case 0:
                return EventHandler.b(this.handler, this.value);
            default:
                return EventHandler.g(this.handler, this.value);
        }
    }
}
