/*
 * Returns the value held in BaseWidget.lazySerializer, cast to Lazy and then to Serializer.
 * Building, if any, happens on the first getValue call, and a ClassCastException follows if the
 * stored content is not a Serializer.
 */
package app.navigation2;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SubElementCompanion {

    @NotNull
    public final Serializer serializer() {
        return (Serializer) ((Lazy) BaseWidget.lazySerializer).getValue();
    }
}
