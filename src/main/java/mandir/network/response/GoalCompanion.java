/*
 * Returns the MandirPillWelcomeTaskSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class GoalCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirPillWelcomeTaskSerializer.INSTANCE;
    }
}
