/*
 * serializer() returns the LorviRelFieldOptionSerializer INSTANCE field as a KSerializer.
 */
package puja.form;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class OrderSerializerProvider {
    @NotNull
    public final KSerializer serializer() {
        return LorviRelFieldOptionSerializer.INSTANCE;
    }
}
