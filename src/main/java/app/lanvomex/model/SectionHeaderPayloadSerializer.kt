/*
 * Reads and writes SectionHeaderPayload through kotlinx.serialization. It covers three optional
 * TitleComponent texts (eyebrow, title, subtitle), a MetaLineComponent list under meta_lines, a
 * show_divider flag, a divider color and a nested share button. deserialize gathers whichever keys
 * appear into locals and seenMask bits, then builds the payload with the mask first. serialize
 * writes each element in descriptor order and skips elements equal to their default unless the
 * format encodes defaults. The share_button element is handled entirely by
 * ShareButtonPayloadSerializer.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SectionHeaderPayloadSerializer : GeneratedSerializer<SectionHeaderPayload> {
    /**
     * Seven optional elements. The position of each addElement call is the index used by every
     * when branch and encode call below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.SectionHeaderPayload", this, 7).apply {
        addElement("eyebrow", isOptional = true)
        addElement("title", isOptional = true)
        addElement("subtitle", isOptional = true)
        addElement("meta_lines", isOptional = true)
        addElement("show_divider", isOptional = true)
        addElement("divider_color", isOptional = true)
        addElement("share_button", isOptional = true)
    }

    /**
     * Index 3 takes the meta line serializer from SectionHeaderPayload.lazyChildSerializers, and
     * !! throws if that slot is null. show_divider is the only primitive and uses
     * BooleanSerializer with no nullable wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = SectionHeaderPayload.lazyChildSerializers
        return arrayOf(
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            lazySerializers[3]!!.value,
            BooleanSerializer,
            ColorComponentSerializer.nullable,
            ShareButtonPayloadSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): SectionHeaderPayload {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = SectionHeaderPayload.lazyChildSerializers
        // One bit per element read; the constructor fills in defaults for the rest.
        var seenMask = 0
        var eyebrow: TitleComponent? = null
        var title: TitleComponent? = null
        var subtitle: TitleComponent? = null
        var metaLines: List<MetaLineComponent>? = null
        // The false here only gives the local a starting value. Whether the flag was actually read
        // is tracked by bit 16.
        var showDivider = false
        var dividerColor: ColorComponent? = null
        var shareButton: ShareButtonPayload? = null
        var decoding = true
        while (decoding) {
            // Keys may come in any order. -1 ends the loop, and an index outside 0 to 6 throws
            // UnknownFieldException. For example, input with title and show_divider gives seenMask
            // 2 + 16 = 18.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    eyebrow = composite.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, eyebrow)
                    seenMask = seenMask or 1
                }
                1 -> {
                    title = composite.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, title)
                    seenMask = seenMask or 2
                }
                2 -> {
                    subtitle = composite.decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, subtitle)
                    seenMask = seenMask or 4
                }
                3 -> {
                    metaLines = composite.decodeSerializableElement(descriptor, 3, lazySerializers[3]!!.value as DeserializationStrategy<List<MetaLineComponent>>, metaLines)
                    seenMask = seenMask or 8
                }
                4 -> {
                    // Decoded as a plain boolean, with no previous value and no nullable path,
                    // unlike the other six elements.
                    showDivider = composite.decodeBooleanElement(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    dividerColor = composite.decodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, dividerColor)
                    seenMask = seenMask or 32
                }
                6 -> {
                    // The share button is a nested structure, decoded by its own serializer.
                    shareButton = composite.decodeNullableSerializableElement(descriptor, 6, ShareButtonPayloadSerializer, shareButton)
                    seenMask = seenMask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return SectionHeaderPayload(seenMask, eyebrow, title, subtitle, metaLines, showDivider, dividerColor, shareButton)
    }

    override fun serialize(encoder: Encoder, value: SectionHeaderPayload) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = SectionHeaderPayload.lazyChildSerializers
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.eyebrow != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.eyebrow)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.subtitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.subtitle)
        }
        // Meta lines are written only when the list has content, compared by equality with an
        // empty list.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.metaLines != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 3, lazySerializers[3]!!.value as SerializationStrategy<List<MetaLineComponent>>, value.metaLines)
        }
        // The test is inverted compared with the other elements. A false flag is always written,
        // and a true flag is left out unless defaults are encoded, so this serializer treats true
        // as the default.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || !value.showDivider) {
            composite.encodeBooleanElement(descriptor, 4, value.showDivider)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.dividerColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, value.dividerColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.shareButton != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, ShareButtonPayloadSerializer, value.shareButton)
        }
        composite.endStructure(descriptor)
    }
}
