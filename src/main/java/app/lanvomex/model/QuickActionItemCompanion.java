/*
 * Returns the static QuickActionItemSerializer.instance field from serializer(), declared
 * non-null.
 */
package app.lanvomex.model;

import org.jetbrains.annotations.NotNull;

public final class QuickActionItemCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        return QuickActionItemSerializer.instance;
    }
}
