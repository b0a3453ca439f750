/*
 * A kotlinx.serialization serializer for CtaComponent, built on the generated-serializer API. The
 * descriptor fixes fourteen named elements by index, and childSerializers, deserialize and
 * serialize all address fields by those same indices. Adding or reordering a field therefore means
 * changing all four places together. Decoding starts every field at its default and overwrites
 * only the keys that are present. Encoding skips any field still at that default unless the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CtaSerializer : GeneratedSerializer<CtaComponent> {
    /**
     * The order of the addElement calls assigns indices 0 to 13; for example, top_margin is 11.
     * Some keys differ from CtaComponent's property names, such as prefix_icon for prefixIconUrl
     * and id for ctaId. Because every element is marked optional, input may omit any key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("cta", CtaSerializer, 14).apply {
            addElement("action_type", isOptional = true)
            addElement("deeplink", isOptional = true)
            addElement("text", isOptional = true)
            addElement("style", isOptional = true)
            addElement("size", isOptional = true)
            addElement("prefix_icon", isOptional = true)
            addElement("suffix_icon", isOptional = true)
            addElement("media", isOptional = true)
            addElement("width_percent", isOptional = true)
            addElement("id", isOptional = true)
            addElement("event_params", isOptional = true)
            addElement("top_margin", isOptional = true)
            addElement("visible", isOptional = true)
            addElement("has_gutter", isOptional = true)
        }

    /**
     * The entry order must match the descriptor. The entries at 8, 11, 12 and 13 are non-null Int
     * and Boolean serializers, so width_percent, top_margin, visible and has_gutter have no null
     * form. Index 10 takes the map serializer from CtaComponent.lazySerializers by position.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = CtaComponent.lazySerializers.let { s ->
        arrayOf(
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, MediaSerializer.nullable, Int.serializer(),
            String.serializer().nullable, (s[10].value as KSerializer<Map<String, String>>).nullable,
            Int.serializer(), Boolean.serializer(), Boolean.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CtaComponent {
        val composite = decoder.beginStructure(descriptor)
        // i serves only as the loop flag: it is set to -1 once the decoder reports DECODE_DONE.
        var i = 0
        var actionType: String? = null
        var deeplink: String? = null
        var text: String? = null
        var style: String? = null
        var size: String? = null
        var prefix: String? = null
        var suffix: String? = null
        var media: BannerItem? = null
        // These starting values are the defaults kept for any key absent from the input. They must
        // match the defaults that serialize compares against, so a field left out when encoding
        // reads back the same. For example, input with only text gives widthPercent 100, topMargin
        // 24, and visible and hasGutter true.
        var widthPercent = 100
        var id: String? = null
        var eventParams: Map<String, String>? = null
        var topMargin = 24
        var visible = true
        var hasGutter = true
        do {
            // Indices come from the descriptor, and any index it does not define throws
            // UnknownFieldException.
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> i = -1
                0 -> actionType = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), actionType)
                1 -> deeplink = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), deeplink)
                2 -> text = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), text)
                3 -> style = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), style)
                4 -> size = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), size)
                5 -> prefix = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), prefix)
                6 -> suffix = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), suffix)
                7 -> media = composite.decodeNullableSerializableElement(descriptor, 7, MediaSerializer, media)
                8 -> widthPercent = composite.decodeIntElement(descriptor, 8)
                9 -> id = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), id)
                10 -> eventParams = composite.decodeNullableSerializableElement(descriptor, 10, CtaComponent.lazySerializers[10].value as KSerializer<Map<String, String>>, eventParams)
                11 -> topMargin = composite.decodeIntElement(descriptor, 11)
                12 -> visible = composite.decodeBooleanElement(descriptor, 12)
                13 -> hasGutter = composite.decodeBooleanElement(descriptor, 13)
                else -> throw UnknownFieldException(idx)
            }
        } while (i != -1)
        composite.endStructure(descriptor)
        // The arguments are positional, so their order must follow CtaComponent's constructor
        // parameters; swapping two String fields would still compile.
        return CtaComponent(actionType, deeplink, text, style, size, prefix, suffix, media, widthPercent, id, eventParams, topMargin, visible, hasGutter)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CtaComponent) {
        // Each element is written when the encoder asks for defaults at that index or when the
        // value differs from its default. That means non-null for the strings, media and map, not
        // 100 for width, not 24 for top margin, and not true for the two flags. With Json's
        // default settings, a CTA with only text set writes just text.
        encoder.beginStructure(descriptor).also { c ->
            if (c.shouldEncodeElementDefault(descriptor, 0) || value.actionType != null) c.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.actionType)
            if (c.shouldEncodeElementDefault(descriptor, 1) || value.deeplink != null) c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.deeplink)
            if (c.shouldEncodeElementDefault(descriptor, 2) || value.text != null) c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.text)
            if (c.shouldEncodeElementDefault(descriptor, 3) || value.style != null) c.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.style)
            if (c.shouldEncodeElementDefault(descriptor, 4) || value.size != null) c.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.size)
            if (c.shouldEncodeElementDefault(descriptor, 5) || value.prefixIconUrl != null) c.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.prefixIconUrl)
            if (c.shouldEncodeElementDefault(descriptor, 6) || value.suffixIconUrl != null) c.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.suffixIconUrl)
            if (c.shouldEncodeElementDefault(descriptor, 7) || value.media != null) c.encodeNullableSerializableElement(descriptor, 7, MediaSerializer, value.media)
            if (c.shouldEncodeElementDefault(descriptor, 8) || value.widthPercent != 100) c.encodeIntElement(descriptor, 8, value.widthPercent)
            if (c.shouldEncodeElementDefault(descriptor, 9) || value.ctaId != null) c.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.ctaId)
            if (c.shouldEncodeElementDefault(descriptor, 10) || value.eventParams != null) c.encodeNullableSerializableElement(descriptor, 10, CtaComponent.lazySerializers[10].value as KSerializer<Map<String, String>>, value.eventParams)
            if (c.shouldEncodeElementDefault(descriptor, 11) || value.topMargin != 24) c.encodeIntElement(descriptor, 11, value.topMargin)
            if (c.shouldEncodeElementDefault(descriptor, 12) || value.visible != true) c.encodeBooleanElement(descriptor, 12, value.visible)
            if (c.shouldEncodeElementDefault(descriptor, 13) || value.hasGutter != true) c.encodeBooleanElement(descriptor, 13, value.hasGutter)
            c.endStructure(descriptor)
        }
    }
}
