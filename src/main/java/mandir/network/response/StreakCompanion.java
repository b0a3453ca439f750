/*
 * Returns the ToolStateDescriptionSerializer singleton as the KSerializer this companion hands
 * out.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class StreakCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ToolStateDescriptionSerializer.INSTANCE;
    }
}
