/*
 * Stateless ActionPayload shared through a single INSTANCE.
 */
package app.gesture2;

public final class StopEvent extends ActionPayload {
    public static final StopEvent INSTANCE;

    static {
        StopEvent stopEvent = new StopEvent();
        INSTANCE = stopEvent;
    }
}
