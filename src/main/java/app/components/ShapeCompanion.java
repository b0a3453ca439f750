/*
 * Exposes CtaPayloadSerializer.instance through serializer(), returning that static field's value
 * on each call.
 */
package app.components;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class ShapeCompanion {
    public ShapeCompanion() {
    }

    @NotNull
    public final Serializer serializer() {
        return CtaPayloadSerializer.instance;
    }
}
