package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Companion that hands out the Poll serializer.
 */
public final class PollCompanion {
    @NotNull
    public final Serializer serializer() {
        return Poll.INSTANCE;
    }
}
