/*
 * Converts SettingItem to and from a structured format with kotlinx.serialization, using the same
 * layout as ActionListItemSerializer but with four fields. title at index 0 is required; icon_url,
 * type and cta are optional and nullable, and MenuCtaSerializer handles cta. Decoding accepts the
 * fields in any order and rejects unknown indices. Encoding always writes title and writes the
 * rest only when they are non-null or when defaults are requested.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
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
object SettingItemSerializer : GeneratedSerializer<SettingItem> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.SettingItem", this, 4).apply {
            // title is the only element marked non-optional, and the null check after decoding
            // enforces it.
            addElement("title", isOptional = false)
            addElement("icon_url", isOptional = true)
            addElement("type", isOptional = true)
            addElement("cta", isOptional = true)
        }

    /**
     * The order must match the descriptor indices; only title's serializer lacks .nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, MenuCtaSerializer.nullable)

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SettingItem {
        val d = decoder.beginStructure(descriptor)
        // title starts null so that its absence can be detected after the loop.
        var title: String? = null
        var iconUrl: String? = null
        var type: String? = null
        var cta: MenuCta? = null
        var f = true
        var i = 0
        while (f) {
            when (d.decodeElementIndex(descriptor).also { i = it }) {
                CompositeDecoder.DECODE_DONE -> f = false
                // decodeStringElement yields a non-null String, so once title is present the local
                // cannot be left null.
                0 -> title = d.decodeStringElement(descriptor, i)
                1 -> iconUrl = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), iconUrl)
                2 -> type = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), type)
                // MenuCtaSerializer decodes a cta object, and the current cta is passed as the
                // previous value.
                3 -> cta = d.decodeNullableSerializableElement(descriptor, i, MenuCtaSerializer, cta)
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // A payload without title throws MissingFieldException here.
        if (title == null) throw MissingFieldException("title", descriptor.serialName)
        // A smart cast makes title non-null here; the other three fields may still be null.
        return SettingItem(title, iconUrl, type, cta)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: SettingItem) {
        val c = encoder.beginStructure(descriptor)
        // title is written unconditionally because it has no default to skip.
        c.encodeStringElement(descriptor, 0, value.title)
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.iconUrl != null) {
            c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.iconUrl)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.type != null) {
            c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.type)
        }
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
            c.encodeNullableSerializableElement(descriptor, 3, MenuCtaSerializer, value.cta)
        }
        c.endStructure(descriptor)
    }
}
