/*
 * Returns DividerDataSerializer.INSTANCE typed as a kotlinx KSerializer, where most sibling
 * accessors use Serializer.
 */
package live.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class DividerDataCompanion {
    @NotNull
    public final KSerializer serializer() {
        return DividerDataSerializer.INSTANCE;
    }
}
