/*
 * Supplies the serializer for this type, which is always the object held in
 * CartNudgeSerializer.INSTANCE.
 */
package app.widgets;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return CartNudgeSerializer.INSTANCE;
    }
}
