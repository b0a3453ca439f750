/*
 * Returns the shared BannerPayload.INSTANCE from serializer(); the holder keeps no state.
 */
package app.mandir2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class DarshanSerializerHolder {

    @NotNull
    public final Serializer serializer() {
        return BannerPayload.INSTANCE;
    }
}
