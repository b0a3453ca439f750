package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ShareAndAppVersionItemsSerializer instance.
 */
public final class DataSerializerHolder16 {

    @NotNull
    public final b_2 serializer() {
        return ShareAndAppVersionItemsSerializer.INSTANCE;
    }
}
