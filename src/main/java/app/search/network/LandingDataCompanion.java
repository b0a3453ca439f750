/*
 * Returns the single LandingDataSerializer instance, typed as u90.b_2.
 */
package app.search.network;

import org.jetbrains.annotations.NotNull;

public final class LandingDataCompanion {
    @NotNull
    public final u90.b_2 serializer() {
        return LandingDataSerializer.INSTANCE;
    }
}
