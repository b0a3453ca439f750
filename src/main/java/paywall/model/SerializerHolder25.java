/*
 * Returns the shared PaywallPopupSerializer.instance as a Serializer and keeps no state of its
 * own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder25 {
    @NotNull
    public final Serializer serializer() {
        return PaywallPopupSerializer.instance;
    }
}
