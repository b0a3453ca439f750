/*
 * serializer() hands back LiveResponseSerializer.INSTANCE; this companion holds nothing else.
 */
package live.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class LiveResponseCompanion {
    @NotNull
    public final Serializer serializer() {
        return LiveResponseSerializer.INSTANCE;
    }
}
