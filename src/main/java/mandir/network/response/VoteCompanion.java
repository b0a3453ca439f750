/*
 * Returns the ToolCoinSpendsSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class VoteCompanion {
    @NotNull
    public final Serializer serializer() {
        return ToolCoinSpendsSerializer.INSTANCE;
    }
}
