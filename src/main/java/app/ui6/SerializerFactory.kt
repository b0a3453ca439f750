package app.ui6

import kotlinx.serialization.KSerializer

class SerializerFactory {
    /** Returns the serializer built on the given element serializer. */
    fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<*> {
        // The returned serializer is not typed as KSerializer<T>, so callers must cast it
        // themselves.
        return ButtonPayload(typeSerial0)
    }
}
