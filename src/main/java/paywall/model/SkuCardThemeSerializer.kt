/*
 * Converts SkuCardTheme to and from eight optional elements: four nullable strings and four float
 * dimensions with non-zero defaults. deserialize seeds its locals with those defaults, overwrites
 * them from the indices the decoder reports until -1, and then builds the theme. serialize writes
 * an element only when output.y(descriptor) is true or the value differs from that same default.
 * The two methods hold the defaults separately, so 1.5, 12, 8 and 8 must be changed in both
 * places, or a float that was left out would read back as a different number.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.UnknownFieldException
import na0.StoryDetailsBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SkuCardThemeSerializer : GeneratedSerializer<SkuCardTheme> {
    /**
     * The count 8 must equal the number of addElement calls; true marks every key optional, which
     * is what lets the deserialize defaults apply.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.SkuCardTheme", this, 8).apply {
        addElement("background_color_default", true)
        addElement("background_color_selected", true)
        addElement("border_color_default", true)
        addElement("border_color_selected", true)
        addElement("border_width_dp", true)
        addElement("corner_radius_dp", true)
        addElement("padding_dp", true)
        addElement("content_spacing_dp", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable string serializer and the float serializer are each reused for four slots,
        // which must stay in descriptor order: strings at 0 to 3, floats at 4 to 7.
        val stringNullable = StoryDetailsBuilder.nullable(StringSerializer)
        val floatElem = FloatSerializer
        return arrayOf(
            stringNullable, // background_color_default
            stringNullable, // background_color_selected
            stringNullable, // border_color_default
            stringNullable, // border_color_selected
            floatElem,      // border_width_dp
            floatElem,      // corner_radius_dp
            floatElem,      // padding_dp
            floatElem       // content_spacing_dp
        )
    }

    override fun deserialize(decoder: Decoder): SkuCardTheme {
        val input = decoder.beginStructure(descriptor)
        // idx holds the index from the latest decodeElementIndex call and is the value
        // UnknownFieldException receives.
        var idx = 0
        // Elements missing from the input keep their defaults.
        var f0String: String? = null
        var f1String: String? = null
        var f2String: String? = null
        var f3String: String? = null
        // Example: input giving only corner_radius_dp 16 leaves border width 1.5, padding 8 and
        // spacing 8, and sets the corner radius to 16.
        var f4Float = 1.5f
        var f5Float = 12.0f
        var f6Float = 8.0f
        var f7Float = 8.0f

        var cont = true
        while (cont) {
            // Indices arrive in input order. Any index other than -1 and 0 to 7 throws
            // UnknownFieldException, and a repeated float key keeps the last value read.
            idx = input.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> cont = false
                0 -> {
                    f0String = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, f0String) as String?
                }
                1 -> {
                    f1String = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, f1String) as String?
                }
                2 -> {
                    f2String = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, f2String) as String?
                }
                3 -> {
                    f3String = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, f3String) as String?
                }
                4 -> {
                    f4Float = input.decodeFloatElement(descriptor, 4)
                }
                5 -> {
                    f5Float = input.decodeFloatElement(descriptor, 5)
                }
                6 -> {
                    f6Float = input.decodeFloatElement(descriptor, 6)
                }
                7 -> {
                    f7Float = input.decodeFloatElement(descriptor, 7)
                }
                else -> throw UnknownFieldException(idx)
            }
        }

        input.endStructure(descriptor)

        // Build final object
        return SkuCardTheme(
            backgroundColorDefault = f0String,
            backgroundColorSelected = f1String,
            borderColorDefault = f2String,
            borderColorSelected = f3String,
            borderWidthDp = f4Float,
            cornerRadiusDp = f5Float,
            paddingDp = f6Float,
            contentSpacingDp = f7Float
        )
    }

    override fun serialize(encoder: Encoder, value: SkuCardTheme) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        // Each element is written when the format encodes defaults or the value differs from its default:
        // - borderWidthDp default: 1.5f
        // - cornerRadiusDp default: 12.0f
        // - paddingDp default: 8.0f
        // - contentSpacingDp default: 8.0f
        // - others default to null

        // background_color_default (String?)
        if (output.y(descriptor) || value.backgroundColorDefault != null) {
            // Null strings are skipped; deserialize also starts these at null, so a skipped string
            // comes back as null.
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.backgroundColorDefault)
        }

        // background_color_selected (String?)
        if (output.y(descriptor) || value.backgroundColorSelected != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.backgroundColorSelected)
        }

        // border_color_default (String?)
        if (output.y(descriptor) || value.borderColorDefault != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.borderColorDefault)
        }

        // border_color_selected (String?)
        if (output.y(descriptor) || value.borderColorSelected != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.borderColorSelected)
        }

        // border_width_dp
        if (output.y(descriptor) || value.borderWidthDp.compareTo(1.5f) != 0) {
            // compareTo compares the floats numerically: a borderWidthDp of 2.0f gives 1, not 0,
            // so it is written, while exactly 1.5f gives 0 and is skipped unless
            // output.y(descriptor) is true.
            output.encodeFloatElement(descriptor, 4, value.borderWidthDp)
        }

        // corner_radius_dp
        if (output.y(descriptor) || value.cornerRadiusDp.compareTo(12.0f) != 0) {
            // A corner radius of 12.0f is left out and read back as 12.0f, because deserialize
            // starts f5Float at the same value.
            output.encodeFloatElement(descriptor, 5, value.cornerRadiusDp)
        }

        // padding_dp
        if (output.y(descriptor) || value.paddingDp.compareTo(8.0f) != 0) {
            // Padding and content spacing share the default 8.0f, but each is compared on its own,
            // so padding 8 with spacing 10 writes only content_spacing_dp.
            output.encodeFloatElement(descriptor, 6, value.paddingDp)
        }

        // content_spacing_dp
        if (output.y(descriptor) || value.contentSpacingDp.compareTo(8.0f) != 0) {
            output.encodeFloatElement(descriptor, 7, value.contentSpacingDp)
        }

        output.endStructure(descriptor)
    }
}
