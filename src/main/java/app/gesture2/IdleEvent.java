/*
 * Stateless ActionPayload shared through the single INSTANCE created at class load.
 */
package app.gesture2;

public final class IdleEvent extends ActionPayload {
    public static final IdleEvent INSTANCE;

    static {
        IdleEvent idleEvent = new IdleEvent();
        INSTANCE = idleEvent;
    }
}
