/*
 * Supplies the serializer for this type, which is always the object held in
 * StoreInfoSerializer.INSTANCE.
 */
package app.widgets;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class BenefitItemView {
    @NotNull
    public final Serializer serializer() {
        return StoreInfoSerializer.INSTANCE;
    }
}
