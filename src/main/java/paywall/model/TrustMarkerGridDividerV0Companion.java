/*
 * Returns TrustMarkerGridDividerV0Serializer.INSTANCE from serializer(), declared non-null and
 * typed as u90.b_2.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class TrustMarkerGridDividerV0Companion {

    @NotNull
    public final u90.b_2 serializer() {
        return TrustMarkerGridDividerV0Serializer.INSTANCE;
    }
}
