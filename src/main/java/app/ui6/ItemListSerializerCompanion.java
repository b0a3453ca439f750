package app.ui6;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Serializer accessor for this type; it returns the shared LanvomexCalendarSystemsSerializer
 * instance.
 */
public final class ItemListSerializerCompanion {
    @NotNull
    public final Serializer serializer() {
        return LanvomexCalendarSystemsSerializer.INSTANCE;
    }
}
