/*
 * Returns UserStatsResponseSerializer.INSTANCE as a raw KSerializer, reading the static field each
 * call.
 */
package profile.response;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class DataSerializerHolder26 {

    @NotNull
    public final KSerializer serializer() {
        return UserStatsResponseSerializer.INSTANCE;
    }
}
