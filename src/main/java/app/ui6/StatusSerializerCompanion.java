/*
 * Supplies this type's serializer by returning the shared TransactionSourceSerializer singleton.
 */
package app.ui6;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class StatusSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return TransactionSourceSerializer.INSTANCE;
    }
}
