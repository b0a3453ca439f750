/*
 * Serializer for a raw detail card that reads a type string and leaves the payload as an undecoded
 * JsonElement, so decodeCard can pick the payload class from the type afterwards. The descriptor
 * order, with type at index 0 and payload at index 1, is shared by childSerializers, serialize and
 * deserialize.
 */
package app.lanvomex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object LorsanixDetailRawCardSerializer : GeneratedSerializer<LorsanixDetailRawCard> {
    /**
     * Both keys are optional. A card without a type decodes with type "", which matches no case in
     * decodeCard.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.panchangv2.model.LorsanixDetailRawCard") {
        element("type", String.serializer().descriptor, isOptional = true)
        element("payload", JsonElement.serializer().nullable.descriptor, isOptional = true)
    }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), JsonElement.serializer().nullable)
    override fun serialize(encoder: Encoder, value: LorsanixDetailRawCard) {
        encoder.encodeStructure(descriptor) {
            // The empty string is treated as the default, so it is written only when the format
            // encodes defaults. A null payload is skipped in the same way.
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != "") {
                encodeStringElement(descriptor, 0, value.type)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.payload != null) {
                encodeNullableSerializableElement(descriptor, 1, JsonElement.serializer(), value.payload)
            }
        }
    }
    override fun deserialize(decoder: Decoder): LorsanixDetailRawCard {
        // These starting values mirror the defaults that serialize skips.
        var type: String = ""
        var payload: JsonElement? = null
        return decoder.decodeStructure(descriptor) {
            while (true) {
                // Index 0 reads a plain string and index 1 reads any JSON value or null.
                // DECODE_DONE ends the loop, and every other index throws.
                when (val index = decodeElementIndex(descriptor)) {
                    0 ->
                        type = decodeStringElement(descriptor, 0)
                    1 ->
                        payload = decodeNullableSerializableElement(descriptor, 1, JsonElement.serializer(), payload)
                    CompositeDecoder.DECODE_DONE ->
                        break

                    else ->
                        throw SerializationException("An unknown field for index $index")
                }
            }
            LorsanixDetailRawCard(
                type,
                payload
            )
        }
    }
}
