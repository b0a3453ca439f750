/*
 * Converts CtaComponent to and from any kotlinx.serialization format through three optional,
 * nullable elements keyed type, payload and meta_data. The descriptor fixes their indices 0 to 2,
 * and childSerializers lists their serializers in the same order. Both serialize and deserialize
 * address each element by that index, so all four places must change together. Encoding skips null
 * fields unless the format asks for defaults, and decoding collects fields in any order before
 * building the object.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import com.fennevia.common.navigation.CtaMetaData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for CtaComponent; all three fields are optional and nullable
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CtaComponentSerializer : GeneratedSerializer<CtaComponent> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.components.CtaComponent", this, 3).apply {
            // Each element is marked optional, so input may omit the key and the matching field
            // then stays null.
            addElement("type", true)
            addElement("payload", true)
            addElement("meta_data", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        CtaPayload.serializer().nullable,
        CtaMetaData.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: CtaComponent) = encoder.encodeStructure(descriptor) {
        // When type is null and the format does not encode defaults, the key is left out entirely;
        // when defaults are on, it is written as an explicit null.
        if (shouldEncodeElementDefault(descriptor, 0) || value.type != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.type)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.payload != null) {
            encodeNullableSerializableElement(descriptor, 1, CtaPayload.serializer(), value.payload)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.metaData != null) {
            encodeNullableSerializableElement(descriptor, 2, CtaMetaData.serializer(), value.metaData)
        }
    }

    override fun deserialize(decoder: Decoder): CtaComponent = decoder.decodeStructure(descriptor) {
        var type: String? = null
        var payload: CtaPayload? = null
        var metaData: CtaMetaData? = null
        while (true) {
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop; any other index outside 0 to 2 throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> type = decodeNullableSerializableElement(descriptor, 0, String.serializer(), type)
                1 -> payload = decodeNullableSerializableElement(descriptor, 1, CtaPayload.serializer(), payload)
                2 -> metaData = decodeNullableSerializableElement(descriptor, 2, CtaMetaData.serializer(), metaData)
                else -> if (index != -1) throw UnknownFieldException(index) else break
            }
        }
        CtaComponent(type, payload, metaData)
    }
}
