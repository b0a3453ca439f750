/*
 * Reads and writes MandirStreakCta as a structure of eight optional elements, with snake_case wire
 * names such as prefix_icon and event_params. The descriptor, childSerializers, deserialize and
 * serialize all address elements by the same indexes, 0 to 7. Index 5 also picks the map
 * serializer out of MandirStreakCta.lazySerializers, so reordering or adding an element means
 * changing all of these together. Decoding fills locals from whatever elements arrive, in any
 * order, and builds the object at the end. Encoding skips null elements unless the encoder is set
 * to encode defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object Poll : GeneratedSerializer<MandirStreakCta> {
    /**
     * Every element is marked optional, so input that leaves out any key still decodes, with that
     * property left null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.MandirStreakCta", this, 8).apply {
        addElement("text", true)
        addElement("style", true)
        addElement("size", true)
        addElement("prefix_icon", true)
        addElement("suffix_icon", true)
        addElement("event_params", true)
        addElement("inset", true)
        addElement("deeplink", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The list holds one serializer per element in descriptor order, each made nullable to
        // match the nullable properties. The map serializer at index 5 is built once on first use
        // and then reused.
        val lazySerializers = MandirStreakCta.lazySerializers;
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (lazySerializers[5]!!.value as KSerializer<Map<String, String>>).nullable,
            InsetsComponentSerializer.nullable,
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): MandirStreakCta {

        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = MandirStreakCta.lazySerializers;
        // Each property starts as null, so a key absent from the input yields null rather than an
        // error.
        var text: String? = null
        var style: String? = null
        var size: String? = null
        var prefixIcon: String? = null
        var suffixIcon: String? = null
        var eventParams: Map<String, String>? = null
        var inset: InsetsComponent? = null
        var deeplink: String? = null
        var loop = true
        while (loop) {
            // The decoder gives the index of the next element it finds, or -1 once the structure
            // is done, which ends the loop; any other unknown index throws UnknownFieldException.
            val idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> loop = false
                0 -> {
                    // The value read so far is passed in as the previous value; a repeated key is
                    // decoded again into the same local.
                    text = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
                }
                1 -> {
                    style = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), style)
                }
                2 -> {
                    size = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), size)
                }
                3 -> {
                    prefixIcon = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), prefixIcon)
                }
                4 -> {
                    suffixIcon = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), suffixIcon)
                }
                5 -> {
                    // The unchecked cast holds because lazySerializers[5] is built as a map
                    // serializer from String to String.
                    eventParams = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 5, lazySerializers[5]!!.value as KSerializer<Map<String, String>>, eventParams
                    )
                }
                6 -> {
                    inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, InsetsComponentSerializer, inset)
                }
                7 -> {
                    deeplink = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), deeplink)
                }
                else -> throw UnknownFieldException(idx)

            }
        }
        compositeDecoder.endStructure(descriptor)

        return MandirStreakCta(
            text = text,
            style = style,
            size = size,
            prefixIcon = prefixIcon,
            suffixIcon = suffixIcon,
            eventParams = eventParams,
            inset = inset,
            deeplink = deeplink,
        )
    }

    /**
     * Writes the elements in index order, each through the same serializer its decoding branch
     * uses.
     */
    override fun serialize(encoder: Encoder, value: MandirStreakCta) {

        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = MandirStreakCta.lazySerializers;
        val text = value.text
        // Example: for MandirStreakCta(text = "Go") with defaults not encoded, only text is
        // written, and decoding that output gives back the same object because the other seven
        // elements stay null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || text != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), text)

        val style = value.style
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || style != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), style)

        val size = value.size
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || size != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), size)

        val prefixIcon = value.prefixIcon
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || prefixIcon != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), prefixIcon)

        val suffixIcon = value.suffixIcon
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || suffixIcon != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), suffixIcon)

        // An empty map is not null, so it is still written; only a null eventParams is skipped.
        val eventParams = value.eventParams
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || eventParams != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 5, lazySerializers[5]!!.value as KSerializer<Map<String, String>>, eventParams
            )

        val inset = value.inset
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || inset != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, InsetsComponentSerializer, inset)

        val deeplink = value.deeplink
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || deeplink != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, String.serializer(), deeplink)

        compositeEncoder.endStructure(descriptor)
    }
}
