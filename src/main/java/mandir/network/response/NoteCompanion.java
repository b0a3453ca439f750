package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Companion that hands out the Note serializer.
 */
public final class NoteCompanion {
    @NotNull
    public final Serializer serializer() {
        return Note.INSTANCE;
    }
}
