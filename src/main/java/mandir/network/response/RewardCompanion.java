/*
 * Returns the ToolItemSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class RewardCompanion {
    @NotNull
    public final Serializer serializer() {
        return ToolItemSerializer.INSTANCE;
    }
}
