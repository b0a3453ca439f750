/*
 * Supplies this type's serializer by returning the shared LanguagesConfigSerializer singleton
 * instance.
 */
package app.ui6;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ItemSerializerCompanion {
    @NotNull
    public final Serializer serializer() {
        return LanguagesConfigSerializer.INSTANCE;
    }
}
