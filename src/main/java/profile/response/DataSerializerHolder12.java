package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared MenuCtaAttrSerializer instance.
 */
public final class DataSerializerHolder12 {

    @NotNull
    public final b_2 serializer() {
        return MenuCtaAttrSerializer.INSTANCE;
    }
}
