/*
 * Returns the single shared VerifyOtpResponseSerializer instance whenever a serializer is
 * requested.
 */
package app.auth.response;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ValueSerializerProvider {
    @NotNull
    public final Serializer serializer() {
        return VerifyOtpResponseSerializer.INSTANCE;
    }
}
