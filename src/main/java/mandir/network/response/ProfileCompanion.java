/*
 * Returns the Profile singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class ProfileCompanion {
    @NotNull
    public final Serializer serializer() {
        return Profile.INSTANCE;
    }
}
