/*
 * Supplies this type's serializer by returning the shared ErrorDetailsSerializer singleton.
 */
package app.ui6;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ErrorDetailsSerializer.INSTANCE;
    }
}
