/*
 * Returns the static ProductCardV0Serializer.instance field from serializer(), declared non-null.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class CardModel {

    @NotNull
    public final u90.b_2 serializer() {
        return ProductCardV0Serializer.instance;
    }
}
