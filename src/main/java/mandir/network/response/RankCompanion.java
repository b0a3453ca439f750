/*
 * Returns the Rank singleton as this companion's KSerializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class RankCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Rank.INSTANCE;
    }
}
