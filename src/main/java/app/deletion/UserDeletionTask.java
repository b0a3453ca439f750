/*
 * Packages a listener, deletion data and a fixed id as a Runnable, so that a UserDeletionHandler
 * callback can be handed to anything that accepts one. When run, it forwards the stored listener
 * and data to the static method chosen by id.
 */
package app.deletion;

import com.moengage.core.internal.user.deletion.UserDeletionHandler;
import com.moengage.core.listeners.UserDeletionListener;
import com.moengage.core.model.user.deletion.UserDeletionData;

// Notifies the listener through the UserDeletionHandler callback selected by id.
public final class UserDeletionTask implements Runnable {
    public final int id;
    public final UserDeletionListener listener;
    public final UserDeletionData data;

    public UserDeletionTask(UserDeletionListener listener, UserDeletionData data, int id) {
        this.id = id;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final void run() {
        // Only id 0 goes to c, and every other id goes to j, with the same listener and data.
        switch (id) {
            case 0:
                UserDeletionHandler.c(listener, data);
                return;
            default:
                UserDeletionHandler.j(listener, data);
                return;
        }
    }
}
