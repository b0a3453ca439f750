/*
 * Returns the ToolStateGroupSerializer singleton as this companion's KSerializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class PassCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ToolStateGroupSerializer.INSTANCE;
    }
}
