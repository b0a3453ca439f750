/*
 * Supplies InsetsComponentV0Serializer.INSTANCE as the typed KSerializer that the Companion field
 * of InsetsComponentV0 hands out.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class SerializerHolder24 {
    @NotNull
    public final KSerializer<InsetsComponentV0> serializer() {
        return InsetsComponentV0Serializer.INSTANCE;
    }
}
