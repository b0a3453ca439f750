/*
 * Returns GenericMediaWidgetV0Serializer.INSTANCE from serializer(), declared non-null, typed
 * u90.b_2.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class MediaCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        return GenericMediaWidgetV0Serializer.INSTANCE;
    }
}
