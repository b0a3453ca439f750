/*
 * Reads and writes BHL2FaqPayload as five optional elements: inset, bg_color, section_header,
 * items and border, indexed 0 to 4 in that order. The items element has no fixed serializer here;
 * it comes from slot 3 of BHL2FaqPayload's lazy serializer array, which childSerializers,
 * deserialize and serialize all read. Decoding starts from nulls and turns a missing items key
 * into an empty list. Encoding omits null properties and an empty items list unless y(descriptor)
 * returns true.
 */
package app.puja.booking

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FaqPayloadSerializer : GeneratedSerializer<BHL2FaqPayload> {
    /**
     * Element order here is the index contract used by the when branches, the childSerializers
     * array and the encode calls; inserting or reordering an addElement shifts every index after
     * it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.BHL2FaqPayload", this, 5)
            .apply {
                addElement("inset", true)
                addElement("bg_color", true)
                addElement("section_header", true)
                addElement("items", true)
                addElement("border", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 3 must be non-null; if it is null, the !! throws NullPointerException as soon as
        // child serializers are requested.
        val lazyArr = BHL2FaqPayload.`$lazySerializers`
        return arrayOf(
            InsetsComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            SectionHeaderPayloadSerializer.nullable,
            lazyArr[3]!!.value as KSerializer<*>,
            BorderComponentSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): BHL2FaqPayload {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazyArr = BHL2FaqPayload.`$lazySerializers`
        var inset: Inset? = null
        var bgColor: ColorComponent? = null
        var sectionHeader: BHL1SectionHeaderPayload? = null
        // Declared nullable so an absent items key can be told apart and replaced by an empty list
        // when the payload is built.
        var items: List<Any>? = null
        var border: BorderComponent? = null
        var done = false
        while (!done) {
            val idx = compositeDecoder.decodeElementIndex(descriptor)
            // A return of -1 ends decoding; an index beyond 4 is not part of this descriptor and
            // fails with UnknownFieldException.
            when (idx) {
                -1 -> done = true
                0 -> inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset) as Inset?
                1 -> bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, bgColor) as ColorComponent?
                2 -> sectionHeader = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SectionHeaderPayloadSerializer, sectionHeader) as BHL1SectionHeaderPayload?
                3 -> items = compositeDecoder.decodeSerializableElement(descriptor, 3, lazyArr[3]!!.value as DeserializationStrategy<*>, items) as List<Any>
                4 -> border = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, BorderComponentSerializer, border) as BorderComponent?
                else -> throw UnknownFieldException(idx)
            }
        }
        // Closes the structure opened by beginStructure, after every element has been read.
        compositeDecoder.endStructure(descriptor)
        // Example: an input holding only section_header gives null inset, bgColor and border and
        // an empty items list.
        return BHL2FaqPayload(inset, bgColor, sectionHeader, items ?: emptyList(), border)
    }

    override fun serialize(encoder: Encoder, payload: BHL2FaqPayload) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazyArr = BHL2FaqPayload.`$lazySerializers`
        // Each property is written when it differs from its default or when y(descriptor) returns
        // true.
        if (compositeEncoder.y(descriptor) || payload.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, payload.inset)
        }
        if (compositeEncoder.y(descriptor) || payload.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, payload.bgColor)
        }
        if (compositeEncoder.y(descriptor) || payload.sectionHeader != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, SectionHeaderPayloadSerializer, payload.sectionHeader)
        }
        // List equality compares contents, so any empty list counts as the default and is skipped,
        // while a one-element list is written.
        if (compositeEncoder.y(descriptor) || payload.items != emptyList<Any>()) {
            // The unchecked cast assumes slot 3 serializes a List<Any>; that is the same
            // serializer used for reading.
            compositeEncoder.encodeSerializableElement(descriptor, 3, lazyArr[3]!!.value as SerializationStrategy<List<Any>>, payload.items)
        }
        if (compositeEncoder.y(descriptor) || payload.border != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, BorderComponentSerializer, payload.border)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
