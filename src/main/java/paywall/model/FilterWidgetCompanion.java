/*
 * Returns the static JournalEntryV0Serializer.instance field from serializer(), declared non-null.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class FilterWidgetCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        return JournalEntryV0Serializer.instance;
    }
}
