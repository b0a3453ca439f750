/*
 * Converts a date navigator payload to and from any kotlinx.serialization format: the descriptor
 * lists five optional keys, deserialize walks the keys the decoder reports and fills five nullable
 * locals, and serialize writes each field only when it is non-null or the format asks for
 * defaults. Element indices 0 to 4 must agree across the descriptor, both when branches, the
 * encode calls and childSerializers.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DateNavigatorPayloadSerializer : GeneratedSerializer<DateNavigatorPayload> {
    /**
     * Each addElement call's true flag marks the key optional, so a missing key leaves the field
     * null instead of failing, and the order of the calls fixes the index each key gets.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.DateNavigatorPayload", this, 5).apply {
            addElement("title", true)
            addElement("prev_cta", true)
            addElement("next_cta", true)
            addElement("border_color", true)
            addElement("icon_color", true)
        }

    override fun deserialize(decoder: Decoder): DateNavigatorPayload {
        val composite = decoder.beginStructure(descriptor)
        var title: TitleComponent? = null
        var prevCta: CtaComponent? = null
        var nextCta: CtaComponent? = null
        var borderColor: ColorComponent? = null
        var iconColor: ColorComponent? = null
        var done = false
        // decodeElementIndex returns -1 once the structure ends, and an index outside 0 to 4
        // throws UnknownFieldException. Passing the current local as the previous value hands the
        // decoder any earlier value if a key repeats.
        while (!done) when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> done = true
            0 -> title = composite.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
            1 -> prevCta = composite.decodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, prevCta)
            2 -> nextCta = composite.decodeNullableSerializableElement(descriptor, 2, CtaComponentSerializer, nextCta)
            3 -> borderColor = composite.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, borderColor)
            4 -> iconColor = composite.decodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, iconColor)
            else -> throw UnknownFieldException(index)
        }
        // endStructure closes the structure opened above and must be called before returning; any
        // key never reported has stayed null by this point.
        composite.endStructure(descriptor)
        return DateNavigatorPayload(title, prevCta, nextCta, borderColor, iconColor)
    }

    override fun serialize(encoder: Encoder, value: DateNavigatorPayload) {
        val composite = encoder.beginStructure(descriptor)
        // Example: with title null and a format that does not encode defaults, both checks are
        // false and no title key is written; a non-null title is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.prevCta != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, value.prevCta)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.nextCta != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, CtaComponentSerializer, value.nextCta)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.borderColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.borderColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.iconColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, value.iconColor)
        }
        composite.endStructure(descriptor)
    }
    /**
     * Nullable wrappers match the nullable fields, listed in the same index order as the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable,
        CtaComponentSerializer.nullable,
        CtaComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        ColorComponentSerializer.nullable
    )
}
