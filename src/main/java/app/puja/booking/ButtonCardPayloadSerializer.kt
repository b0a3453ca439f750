/*
 * Converts ButtonCardPayload to and from a kotlinx.serialization format as nine optional elements:
 * inset, cta, two colors, icon, three title-style texts and border. The descriptor assigns indices
 * 0 to 8, and childSerializers lists one serializer per index. deserialize fills nine local
 * variables by index before calling the constructor, and serialize writes each field at its index.
 * Adding or moving a field means editing all four places in step.
 */
package app.puja.booking

import app.util.u_2
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.CtaComponent
import app.components2.CtaComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ButtonCardPayloadSerializer :
    GeneratedSerializer<ButtonCardPayload> {

    /**
     * The 9 is the element count and must match the nine addElement calls; each true marks the key
     * optional, so absent keys decode as null instead of failing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.ButtonCardPayload", this, 9).apply {
            addElement("inset", true)
            addElement("cta", true)
            // fg_color and bg_color both use ColorComponentSerializer at indices 2 and 3, so
            // swapping them would still compile and decode without error, only with the colors
            // exchanged.
            addElement("fg_color", true)
            addElement("bg_color", true)
            addElement("icon", true)
            addElement("title", true)
            // title, subtitle and subtext share TitleComponentSerializer at indices 5, 6 and 7;
            // keep that order in every list.
            addElement("subtitle", true)
            addElement("subtext", true)
            addElement("border", true)
        }

    /**
     * The descriptor reads element descriptors from this array by position, so entry n must be the
     * serializer used for index n everywhere else.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InsetsComponentSerializer.nullable,
        CtaComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        IconComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        BorderComponentSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ButtonCardPayload {
        var inset: Inset? = null
        var cta: CtaComponent? = null
        var fgColor: ColorComponent? = null
        var bgColor: ColorComponent? = null
        var icon: IconComponent? = null
        var title: TitleComponent? = null
        var subtitle: TitleComponent? = null
        var subText: TitleComponent? = null
        var border: BorderComponent? = null
        decoder.beginStructure(descriptor).apply {
            var loop = true
            while (loop) {
                // Each decoded value overwrites its local, and the local's current value is passed
                // in as previousValue. With input {title, border}, indices 5, 8, then -1 arrive,
                // and every other local stays null. An index outside 0..8 throws u_2(i).
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> inset = decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset)
                    1 -> cta = decodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, cta)
                    2 -> fgColor = decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, fgColor)
                    3 -> bgColor = decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, bgColor)
                    4 -> icon = decodeNullableSerializableElement(descriptor, 4, IconComponentSerializer, icon)
                    5 -> title = decodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, title)
                    6 -> subtitle = decodeNullableSerializableElement(descriptor, 6, TitleComponentSerializer, subtitle)
                    7 -> subText = decodeNullableSerializableElement(descriptor, 7, TitleComponentSerializer, subText)
                    8 -> border = decodeNullableSerializableElement(descriptor, 8, BorderComponentSerializer, border)
                    -1 -> loop = false
                    else -> throw u_2(i)
                }
            }
            // endStructure runs only after -1 has ended the loop, closing this object before the
            // decoder moves on.
            endStructure(descriptor)
        }
        // Arguments are positional and follow the constructor's parameter order, not the
        // descriptor's; title, subtitle and subText are all TitleComponent, so a mix-up would not
        // be caught by the compiler.
        return ButtonCardPayload(inset, cta, fgColor, bgColor, icon, title, subtitle, subText, border)
    }

    /**
     * Each field is written at the same index it is read from. An element left out because it is
     * null decodes back as null, so a round trip keeps the value.
     */
    override fun serialize(encoder: Encoder, value: ButtonCardPayload) {
        encoder.beginStructure(descriptor).apply {
            // Null fields are written only when the format asks for default values too.
            if (y(descriptor) || value.inset != null) {
                encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
            }
            if (y(descriptor) || value.cta != null) {
                encodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, value.cta)
            }
            if (y(descriptor) || value.fgColor != null) {
                encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.fgColor)
            }
            if (y(descriptor) || value.bgColor != null) {
                encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.bgColor)
            }
            if (y(descriptor) || value.icon != null) {
                encodeNullableSerializableElement(descriptor, 4, IconComponentSerializer, value.icon)
            }
            if (y(descriptor) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, value.title)
            }
            if (y(descriptor) || value.subtitle != null) {
                encodeNullableSerializableElement(descriptor, 6, TitleComponentSerializer, value.subtitle)
            }
            // Property subText is written under the lowercase key subtext from the descriptor.
            if (y(descriptor) || value.subText != null) {
                encodeNullableSerializableElement(descriptor, 7, TitleComponentSerializer, value.subText)
            }
            if (y(descriptor) || value.border != null) {
                encodeNullableSerializableElement(descriptor, 8, BorderComponentSerializer, value.border)
            }
            endStructure(descriptor)
        }
    }
}
