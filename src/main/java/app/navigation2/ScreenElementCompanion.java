/*
 * Returns the value held in ScreenElement.lazySerializer. The first call triggers the
 * PUBLICATION-mode lazy build, and later calls get the published value. A ClassCastException
 * follows if the field does not hold a Lazy of a KSerializer.
 */
package app.navigation2;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ScreenElementCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ScreenElement.lazySerializer).getValue();
    }
}
