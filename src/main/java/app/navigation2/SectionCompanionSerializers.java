/*
 * Returns the value held in Section.lazySerializer, building the Section PolymorphicSerializer on
 * the first call. The value is cast to Lazy and then to KSerializer.
 */
package app.navigation2;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class SectionCompanionSerializers {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Section.lazySerializer).getValue();
    }
}
