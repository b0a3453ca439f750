package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared SettingsDataSerializer instance.
 */
public final class DataSerializerHolder11 {

    @NotNull
    public final b_2 serializer() {
        return SettingsDataSerializer.INSTANCE;
    }
}
