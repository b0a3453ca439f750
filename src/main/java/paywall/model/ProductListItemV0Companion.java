/*
 * Returns the static ProductListItemV0Serializer.instance field from serializer(), declared
 * non-null.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class ProductListItemV0Companion {

    @NotNull
    public final u90.b_2 serializer() {
        return ProductListItemV0Serializer.instance;
    }
}
