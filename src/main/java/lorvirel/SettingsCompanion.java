/*
 * Returns the shared LorviRelPackageSummarySerializer instance, typed as a kotlinx KSerializer.
 */
package lorvirel;

import org.jetbrains.annotations.NotNull;

public final class SettingsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return LorviRelPackageSummarySerializer.INSTANCE;
    }
}
