/*
 * Returns SectionRawBlockSerializer.INSTANCE from serializer(), typed as a non-null
 * kotlinx.serialization KSerializer without type argument.
 */
package app.lanvomex.model;

import org.jetbrains.annotations.NotNull;

public final class SectionRawBlockCompanion {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SectionRawBlockSerializer.INSTANCE;
    }
}
