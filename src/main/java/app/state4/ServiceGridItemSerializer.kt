/*
 * Converts ListItem to and from a kotlinx.serialization structure of ten optional, nullable
 * elements. Eight are strings, one is a call-to-action handled by CtaSerializer, and one is a
 * string-to-string map whose serializer comes from ListItem.lazySerializers. The descriptor built
 * at object initialization fixes each key's index, its presence bit (1 shl index) and its position
 * in childSerializers, so these three must change together. deserialize walks the indices the
 * decoder reports, stores each value, sets its bit and ends by calling ListItem's mask
 * constructor. serialize writes elements in index order and skips nulls unless the format asks for
 * defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor is only published for generated serializers
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer

object ServiceGridItemSerializer : GeneratedSerializer<ListItem> {
    final override val descriptor: SerialDescriptor

    init {
        // Ten elements, every one flagged optional, so any subset of them, even none, decodes
        // without error.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.bhakti.widgets.ServiceGridItem", this, 10)
        serialDescriptor.addElement("icon_url", true)
        serialDescriptor.addElement("label", true)
        serialDescriptor.addElement("badge_text", true)
        serialDescriptor.addElement("badge_bg_color", true)
        serialDescriptor.addElement("price_label", true)
        // Index 5 is the only element whose values go through CtaSerializer rather than a string
        // or map serializer.
        serialDescriptor.addElement("cta", true)
        serialDescriptor.addElement("coming_soon_text", true)
        serialDescriptor.addElement("coming_soon_bg_color", true)
        serialDescriptor.addElement("coming_soon_toast", true)
        serialDescriptor.addElement("event_params", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ListItem.lazySerializers
        val stringSerializer = String.serializer()
        // serializers[9]!!.value builds the lazy map serializer on first use. Wrapping each
        // serializer with .nullable lets every element hold null, matching the nullable
        // properties.
        return arrayOf<KSerializer<*>>(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, CtaSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, serializers[9]!!.value.nullable)
    }

    override fun deserialize(decoder: Decoder): ListItem {
        val desc: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
        val serializers = ListItem.lazySerializers
        // Locals start as null. An element that is never reported keeps null and leaves its bit
        // clear, so the mask constructor also picks null for it.
        var comingSoonToast: String? = null
        var eventParams: Map<String, String>? = null
        var iconUrl: String? = null
        var label: String? = null
        var badgeText: String? = null
        var badgeBgColor: String? = null
        var priceLabel: String? = null
        var ctaComponent: CtaComponent? = null
        var comingSoonText: String? = null
        var comingSoonBgColor: String? = null
        // Example: input with only label and cta yields seen = 2 or 32 = 34, and only those two
        // fields are taken from the locals.
        var seen = 0
        var decoding = true
        while (decoding) {
            val index: Int = compositeDecoder.decodeElementIndex(desc)
            when (index) {
                -1 -> decoding = false

                0 -> {
                    iconUrl = compositeDecoder.decodeNullableSerializableElement(desc, 0, String.serializer(), iconUrl)
                    seen = seen or 1
                }

                1 -> {
                    label = compositeDecoder.decodeNullableSerializableElement(desc, 1, String.serializer(), label)
                    seen = seen or 2
                }

                2 -> {
                    badgeText = compositeDecoder.decodeNullableSerializableElement(desc, 2, String.serializer(), badgeText)
                    seen = seen or 4
                }

                3 -> {
                    badgeBgColor = compositeDecoder.decodeNullableSerializableElement(desc, 3, String.serializer(), badgeBgColor)
                    seen = seen or 8
                }

                4 -> {
                    priceLabel = compositeDecoder.decodeNullableSerializableElement(desc, 4, String.serializer(), priceLabel)
                    seen = seen or 16
                }

                5 -> {
                    // CtaSerializer is passed without nullable here because
                    // decodeNullableSerializableElement itself handles a null value in the input.
                    ctaComponent = compositeDecoder.decodeNullableSerializableElement(desc, 5, CtaSerializer, ctaComponent)
                    seen = seen or 32
                }

                6 -> {
                    comingSoonText = compositeDecoder.decodeNullableSerializableElement(desc, 6, String.serializer(), comingSoonText)
                    seen = seen or 64
                }

                7 -> {
                    comingSoonBgColor = compositeDecoder.decodeNullableSerializableElement(desc, 7, String.serializer(), comingSoonBgColor)
                    seen = seen or 128
                }

                8 -> {
                    comingSoonToast = compositeDecoder.decodeNullableSerializableElement(desc, 8, String.serializer(), comingSoonToast)
                    seen = seen or 256
                }

                9 -> {
                    // Reuses the cached map serializer from ListItem's companion instead of
                    // building a new MapSerializer for each event_params element.
                    eventParams = compositeDecoder.decodeNullableSerializableElement(desc, 9, serializers[9]!!.value, eventParams)
                    seen = seen or 512
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Ends the structure only after every reported element has been read and before the item
        // is built.
        compositeDecoder.endStructure(desc)
        // Argument order must match the mask constructor: seen first, then the fields by index
        // from 0 to 9.
        return ListItem(seen, iconUrl, label, badgeText, badgeBgColor, priceLabel, ctaComponent, comingSoonText, comingSoonBgColor, comingSoonToast, eventParams)
    }

    override fun serialize(encoder: Encoder, value: ListItem) {
        val desc: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
        val serializers = ListItem.lazySerializers
        // Under a format that skips defaults, an item with only label set writes just the label
        // key.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || value.iconUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 0, String.serializer(), value.iconUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || value.label != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 1, String.serializer(), value.label)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || value.badgeText != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 2, String.serializer(), value.badgeText)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || value.badgeBgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 3, String.serializer(), value.badgeBgColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || value.priceLabel != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 4, String.serializer(), value.priceLabel)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || value.cta != null) {
            // A null cta is written as an explicit null only when the format encodes defaults.
            compositeEncoder.encodeNullableSerializableElement(desc, 5, CtaSerializer, value.cta)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 6) || value.comingSoonText != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 6, String.serializer(), value.comingSoonText)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 7) || value.comingSoonBgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 7, String.serializer(), value.comingSoonBgColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 8) || value.comingSoonToast != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 8, String.serializer(), value.comingSoonToast)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 9) || value.eventParams != null) {
            // Uses the same lazy map serializer as decoding, so event_params keys and values are
            // written as strings.
            compositeEncoder.encodeNullableSerializableElement(desc, 9, serializers[9]!!.value, value.eventParams)
        }
        compositeEncoder.endStructure(desc)
    }
}
