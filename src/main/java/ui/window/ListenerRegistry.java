/*
 * Keeps a copy-on-write listener list and a dispatcher created with this registry after the list
 * exists.
 */
package ui.window;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    public final EventDispatcher dispatcher = new EventDispatcher(this);
}
