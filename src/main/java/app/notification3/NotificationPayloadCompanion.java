/*
 * Returns the shared NotificationPayloadSerializer instance as a KSerializer each time
 * serializer() is called.
 */
package app.notification3;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class NotificationPayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NotificationPayloadSerializer.INSTANCE;
    }
}
