/*
 * Returns ImportantTimingsPayloadSerializer.INSTANCE from serializer(), declared non-null and
 * typed as u90.b_2.
 */
package app.lanvomex.model;

import org.jetbrains.annotations.NotNull;

public final class ImportantTimingsPayloadCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        return ImportantTimingsPayloadSerializer.INSTANCE;
    }
}
