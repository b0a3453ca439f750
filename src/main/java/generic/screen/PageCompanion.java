/*
 * Returns the GenericScreenDataSerializer singleton through a companion serializer() accessor.
 */
package generic.screen;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class PageCompanion {
    @NotNull
    public final Serializer serializer() {
        return GenericScreenDataSerializer.INSTANCE;
    }
}
