/*
 * Serializer accessor that returns the shared AppUpdateConfigSerializer instance on every call.
 */
package app.ui6;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class KeySerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return AppUpdateConfigSerializer.INSTANCE;
    }
}
