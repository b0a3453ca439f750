/*
 * Returns the shared ItemListPayload instance, typed as a Serializer, from serializer().
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleStateSerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return ItemListPayload.instance;
    }
}
