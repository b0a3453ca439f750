package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared SettingItemSerializer instance.
 */
public final class DataSerializerHolder05 {

    @NotNull
    public final b_2 serializer() {
        return SettingItemSerializer.INSTANCE;
    }
}
