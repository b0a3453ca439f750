/*
 * Returns the MandirTodaysTaskItemSerializer singleton as this companion's KSerializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class QuestCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MandirTodaysTaskItemSerializer.INSTANCE;
    }
}
