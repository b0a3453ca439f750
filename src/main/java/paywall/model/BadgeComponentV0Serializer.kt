/*
 * Converts BadgeComponentV0 to and from a structured format using snake_case keys such as
 * text_size and has_bg. The class's own properties carry no serial names. The descriptor fixes
 * eight elements at indexes 0 to 7, and childSerializers, deserialize and serialize must all use
 * that same index order. deserialize seeds each local with the data class default, then overwrites
 * only the keys present in the input. serialize writes an element only when it differs from that
 * default or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BadgeComponentV0Serializer : GeneratedSerializer<BadgeComponentV0> {
    /**
     * Every element is optional, so input that omits any key still decodes. The nullable
     * descriptors allow an explicit null for every element except corner and has_bg.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.fennevia.features.paywall.model.BadgeComponentV0"
    ) {
        element("text", String.serializer().nullable.descriptor, isOptional = true)
        element("corner", String.serializer().descriptor, isOptional = true)
        element("width", Int.serializer().nullable.descriptor, isOptional = true)
        element("height", Int.serializer().nullable.descriptor, isOptional = true)
        element("text_size", Int.serializer().nullable.descriptor, isOptional = true)
        element("text_color", String.serializer().nullable.descriptor, isOptional = true)
        element("has_bg", Boolean.serializer().descriptor, isOptional = true)
        element("bg_color", ColorComponentV0.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Entry i here is the serializer for descriptor element i, so reordering one list without the
     * other mismatches keys and types.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer(),
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer(),
        ColorComponentV0.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): BadgeComponentV0 {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var text: String? = null
        // These seeds must equal the defaults in BadgeComponentV0, because a missing key leaves
        // them untouched. For example, input without corner yields CORNER_TOP_RIGHT, and input
        // without has_bg yields true.
        var corner: String = BadgeComponentV0.CORNER_TOP_RIGHT
        var width: Int? = null
        var height: Int? = null
        var textSize: Int? = null
        var textColor: String? = null
        var hasBg: Boolean = true
        var bgColor: ColorComponentV0? = null

        // decodeElementIndex returns the index of each key found, in input order, until
        // DECODE_DONE. A key repeated in the input is decoded again, and the later value replaces
        // the earlier one.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // The current value is passed as the element's previous value, and the
                    // nullable variant returns null when the input holds an explicit null.
                    text =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            text
                        )
                }

                1 -> {
                    // corner is decoded as a plain non-null string, and any string is accepted,
                    // not only CORNER_TOP_RIGHT.
                    corner = composite.decodeStringElement(descriptor, 1)
                }

                2 -> {
                    width =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Int.serializer(),
                            width
                        )
                }

                3 -> {
                    height =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            Int.serializer(),
                            height
                        )
                }

                4 -> {
                    textSize =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            Int.serializer(),
                            textSize
                        )
                }

                5 -> {
                    textColor =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            textColor
                        )
                }

                6 -> {
                    // has_bg is read as a non-null boolean, so a false in the input replaces the
                    // default true.
                    hasBg = composite.decodeBooleanElement(descriptor, 6)
                }

                7 -> {
                    bgColor =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            ColorComponentV0.serializer(),
                            bgColor
                        )
                }

                CompositeDecoder.DECODE_DONE -> break@loop

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return BadgeComponentV0(
            text,
            corner,
            width,
            height,
            textSize,
            textColor,
            hasBg,
            bgColor,
        )
    }

    /**
     * Each element uses the same guard: write it when shouldEncodeElementDefault says defaults are
     * wanted, or when the value differs from its default. A badge left at all defaults therefore
     * produces an empty object when the format does not ask for defaults.
     */
    override fun serialize(encoder: Encoder, value: BadgeComponentV0) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != null)
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.text)
        // corner is compared by value with CORNER_TOP_RIGHT, so "bottom-left" is written while
        // "top-right" is skipped.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.corner != BadgeComponentV0.CORNER_TOP_RIGHT)
            composite.encodeStringElement(descriptor, 1, value.corner)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.width != null)
            composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.width)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.height != null)
            composite.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.height)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.textSize != null)
            composite.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.textSize)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.textColor != null)
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.textColor)
        // The test is inverted because the default is true: hasBg = false is written, and hasBg =
        // true is skipped unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || !value.hasBg)
            composite.encodeBooleanElement(descriptor, 6, value.hasBg)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.bgColor != null)
            composite.encodeNullableSerializableElement(descriptor, 7, ColorComponentV0.serializer(), value.bgColor)
        composite.endStructure(descriptor)
    }
}
