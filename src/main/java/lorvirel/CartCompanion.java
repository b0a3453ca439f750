/*
 * Returns the shared LorviRelCtaSerializer instance, typed as a kotlinx KSerializer.
 */
package lorvirel;

import org.jetbrains.annotations.NotNull;

public final class CartCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return LorviRelCtaSerializer.INSTANCE;
    }
}
