/*
 * Returns BadgeComponentV0Serializer.INSTANCE from serializer(), typed as a non-null KSerializer.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class BadgeComponentV0Companion {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BadgeComponentV0Serializer.INSTANCE;
    }
}
