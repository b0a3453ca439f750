package app.navigation2;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ScreenElementCompanion {

    /**
     * Builds the ScreenElement serializer on first call, then reuses the same instance.
     */
    @NotNull
    public final Serializer serializer() {
        return (Serializer) ((Lazy) ScreenElement.lazySerializer).getValue();
    }
}
