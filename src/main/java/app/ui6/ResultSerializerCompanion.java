/*
 * Supplies this type's serializer by returning the shared ErrorResponseSerializer singleton.
 */
package app.ui6;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ResultSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ErrorResponseSerializer.INSTANCE;
    }
}
