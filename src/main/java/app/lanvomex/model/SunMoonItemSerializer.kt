/*
 * Serializer for one sun-moon entry with a string type and optional label and time title
 * components. The element order type, label, time, at indexes 0 to 2, must stay the same across
 * the descriptor, childSerializers, serialize and deserialize. Encoding leaves out an empty type
 * and null components unless defaults are requested. Decoding starts from those same defaults, so
 * such values round-trip as absent keys.
 */
package app.lanvomex.model

import app.components.TitleComponent
import app.components.TitleComponentSerializer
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
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object SunMoonItemSerializer : GeneratedSerializer<SunMoonItem> {
    /**
     * All three keys are optional, so an empty JSON object decodes to type "" with a null label
     * and a null time.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.panchangv2.model.SunMoonItem") {
        element("type", String.serializer().descriptor, isOptional = true)
        element("label", TitleComponentSerializer.nullable.descriptor, isOptional = true)
        element("time", TitleComponentSerializer.nullable.descriptor, isOptional = true)
    }
    /**
     * The type uses the plain non-null string serializer; label and time use the nullable title
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), TitleComponentSerializer.nullable, TitleComponentSerializer.nullable)
    override fun serialize(encoder: Encoder, value: SunMoonItem) {
        encoder.encodeStructure(descriptor) {
            // For example, an entry with type "", a label and no time writes only the label key
            // when defaults are off.
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != "") {
                encodeStringElement(descriptor, 0, value.type)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.label != null) {
                encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.label)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.time != null) {
                encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.time)
            }
        }
    }
    override fun deserialize(decoder: Decoder): SunMoonItem {
        var type: String = ""
        var label: TitleComponent? = null
        var time: TitleComponent? = null
        return decoder.decodeStructure(descriptor) {
            while (true) {
                // An unrecognized index throws SerializationException, while DECODE_DONE exits
                // with whatever has been read so far.
                when (val index = decodeElementIndex(descriptor)) {
                    0 ->
                        type = decodeStringElement(descriptor, 0)
                    1 ->
                        label = decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, label)
                    2 ->
                        time = decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, time)
                    CompositeDecoder.DECODE_DONE ->
                        break

                    else ->
                        throw SerializationException("An unknown field for index $index")
                }
            }
            // The positional arguments must follow the constructor's order: type, label, time.
            SunMoonItem(
                type,
                label,
                time
            )
        }
    }
}
