/*
 * Converts SongCategory to and from an object with type, text and optional icon_url string
 * elements. Serialization always writes type and text. It writes icon_url only when it is not an
 * empty string or when defaults are encoded. Deserialization collects elements in any order, marks
 * each in a bit set and requires type and text before building the object. A missing icon_url is
 * filled with an empty string. The descriptor order fixes indices 0, 1 and 2 for all three
 * methods.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SongCategorySerializer : GeneratedSerializer<SongCategory> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.music.network.model.SongCategory") {
        element("type", String.serializer().descriptor)
        element("text", String.serializer().descriptor)
        element("icon_url", String.serializer().descriptor, isOptional = true)
    }

    /**
     * All three elements are non-null strings, so no nullable wrappers are needed; the order
     * matches the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: SongCategory) {
        encoder.beginStructure(descriptor).also { output ->
            output.encodeStringElement(descriptor, 0, value.type)
            output.encodeStringElement(descriptor, 1, value.text)
            // An empty iconUrl is the same value that deserialize substitutes for a missing key,
            // so omitting it loses nothing on a round trip.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.iconUrl != "")
                output.encodeStringElement(descriptor, 2, value.iconUrl)
            output.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SongCategory {
        return decoder.beginStructure(descriptor).run {
            var type: String? = null
            var text: String? = null
            var iconUrl: String? = null
            // One bit per element index that was read
            var seen = 0
            var shouldContinue = true

            while (shouldContinue) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> {
                        type = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        text = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        iconUrl = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            // type and text are required
            if ((seen and 3) != 3) {
                throwMissingFieldException(seen, 3, descriptor)
            }

            SongCategory(
                type!!,
                text!!,
                iconUrl ?: ""
            )
        }
    }
}
