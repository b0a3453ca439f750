/*
 * Returns the Poll singleton as this companion's KSerializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class PollCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Poll.INSTANCE;
    }
}
