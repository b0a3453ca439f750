package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared MenuCtaSerializer instance.
 */
public final class DataSerializerHolder08 {

    @NotNull
    public final b_2 serializer() {
        return MenuCtaSerializer.INSTANCE;
    }
}
