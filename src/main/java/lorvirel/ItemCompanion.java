/*
 * Returns the shared LorviRelPromoBannerSerializer instance, typed as a kotlinx KSerializer.
 */
package lorvirel;

import org.jetbrains.annotations.NotNull;

public final class ItemCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return LorviRelPromoBannerSerializer.INSTANCE;
    }
}
