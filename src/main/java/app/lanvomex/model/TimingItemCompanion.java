/*
 * Returns the static TimingItemSerializer.serializer field from serializer(), declared non-null.
 */
package app.lanvomex.model;

import org.jetbrains.annotations.NotNull;

public final class TimingItemCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        return TimingItemSerializer.serializer;
    }
}
