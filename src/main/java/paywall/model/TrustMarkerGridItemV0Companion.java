/*
 * Returns TrustMarkerGridItemV0Serializer.INSTANCE from serializer(), declared non-null and typed
 * as u90.b_2.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class TrustMarkerGridItemV0Companion {

    @NotNull
    public final u90.b_2 serializer() {
        return TrustMarkerGridItemV0Serializer.INSTANCE;
    }
}
