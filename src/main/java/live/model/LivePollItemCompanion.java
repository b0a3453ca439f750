/*
 * Returns LivePollItemSerializer.INSTANCE typed as a kotlinx KSerializer rather than as
 * Serializer.
 */
package live.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class LivePollItemCompanion {
    @NotNull
    public final KSerializer serializer() {
        return LivePollItemSerializer.INSTANCE;
    }
}
