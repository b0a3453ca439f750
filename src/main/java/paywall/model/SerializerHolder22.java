/*
 * Returns the shared SkuCardThemeSerializer.instance as a Serializer and keeps no state of its
 * own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder22 {
    @NotNull
    public final Serializer serializer() {
        return SkuCardThemeSerializer.instance;
    }
}
