/*
 * Returns the AlarmStore singleton, typed as a Serializer, from serializer().
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleSerializerHolder2 {
    @NotNull
    public final Serializer serializer() {
        return AlarmStore.instance;
    }
}
