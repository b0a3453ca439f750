/*
 * Returns SunMoonItemSerializer.INSTANCE from serializer(), declared non-null, typed u90.b_2.
 */
package app.lanvomex.model;

import org.jetbrains.annotations.NotNull;

public final class StoreCardPayloadCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        return SunMoonItemSerializer.INSTANCE;
    }
}
