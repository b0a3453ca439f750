/*
 * Defers a call that takes only an EventHandler as a Function0. When invoked, kind chooses one of
 * six static EventHandler methods and returns its result.
 */
package app.eventhandler.tasks;

import com.moengage.core.internal.data.events.EventHandler;

import kotlin.jvm.functions.Function0;

public final class EventHandlerTask implements Function0<Object> {

    public final EventHandler handler;

    public final int kind;


    public EventHandlerTask(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.handler = eventHandler;
    }


    @Override
    public final Object invoke() {
        // Kinds 0 to 4 map to l, e, j, h and d in turn; any other value, negative ones included,
        // calls a.
        switch (kind) {
            case 0:
                return EventHandler.l(this.handler);
            case 1:
                return EventHandler.e(this.handler);
            case 2:
                return EventHandler.j(this.handler);
            case 3:
                return EventHandler.h(this.handler);
            case 4:
                return EventHandler.d(this.handler);
            default:
                return EventHandler.a(this.handler);
        }
    }
}
