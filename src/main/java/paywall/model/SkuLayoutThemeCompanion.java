/*
 * Returns SkuLayoutThemeSerializer.INSTANCE as a KSerializer of SkuLayoutTheme; SkuLayoutTheme's
 * static Companion field holds one of these.
 */
package paywall.model;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SkuLayoutThemeCompanion {

    @NotNull
    public final KSerializer<SkuLayoutTheme> serializer() {
        return SkuLayoutThemeSerializer.INSTANCE;
    }
}
