/*
 * Returns the ToolsDataSerializer instance as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class TokenCompanion {
    @NotNull
    public final Serializer serializer() {
        return ToolsDataSerializer.instance;
    }
}
