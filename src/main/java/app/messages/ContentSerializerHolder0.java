/*
 * Returns UnknownMessageSerializer.INSTANCE, typed only as a raw KSerializer, without constructing
 * any serializer per call.
 */
package app.messages;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerHolder0 {

    @NotNull
    public final KSerializer serializer() {
        return UnknownMessageSerializer.INSTANCE;
    }
}
