/*
 * Returns SelectionResult's own static INSTANCE object, typed as a Serializer, from serializer().
 */
package app.reels;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SelectionResultCompanion {

    @NotNull
    public final Serializer serializer() {
        return SelectionResult.INSTANCE;
    }
}
