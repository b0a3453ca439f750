/*
 * Reads and writes MandirStreakDayItem as a structure of three optional elements: a completed flag
 * and nullable label and id strings. Decoding walks the element indexes until the decoder reports
 * -1, throws UnknownFieldException on any other unknown index, and builds the item from what it
 * read. Encoding leaves out an element that holds its empty value (false or null) unless the
 * encoder is set to encode defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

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
internal object Rank : GeneratedSerializer<MandirStreakDayItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.MandirStreakDayItem", this, 3).apply {
        addElement("completed", true)
        addElement("label", true)
        addElement("id", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): MandirStreakDayItem {

        val compositeDecoder = decoder.beginStructure(descriptor)
        // A missing completed key decodes as false, and a missing label or id decodes as null.
        var completed = false
        var label: String? = null
        var id: String? = null
        var loop = true
        while (loop) {
            val idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> loop = false
                0 -> {
                    // completed is a non-null Boolean, so it is read directly without a nullable
                    // wrapper, matching Boolean.serializer() in childSerializers.
                    completed = compositeDecoder.decodeBooleanElement(descriptor, 0)
                }
                1 -> {
                    label = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), label)
                }
                2 -> {
                    id = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), id)
                }
                else -> throw UnknownFieldException(idx)

            }
        }
        compositeDecoder.endStructure(descriptor)

        return MandirStreakDayItem(
            completed = completed,
            label = label,
            id = id,
        )
    }

    override fun serialize(encoder: Encoder, value: MandirStreakDayItem) {

        val compositeEncoder = encoder.beginStructure(descriptor)
        // The non-short-circuit or still calls shouldEncodeElementDefault when completed is true.
        // Either way, completed = true is always written, while false is written only when
        // defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) or value.completed)
            compositeEncoder.encodeBooleanElement(descriptor, 0, value.completed);

        val label = value.label
        // Example: label = "Mon", id = null and completed = false, with defaults off, write only
        // label.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || label != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), label)

        val id = value.id
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || id != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), id)

        compositeEncoder.endStructure(descriptor)
    }
}
