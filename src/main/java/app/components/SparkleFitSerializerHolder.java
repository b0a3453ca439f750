/*
 * Returns the shared AstroConsultationHighlightSerializer instance as this holder's serializer.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleFitSerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return AstroConsultationHighlightSerializer.INSTANCE;
    }
}
