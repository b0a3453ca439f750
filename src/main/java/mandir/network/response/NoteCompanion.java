/*
 * Returns the Note singleton as this companion's KSerializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class NoteCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Note.INSTANCE;
    }
}
