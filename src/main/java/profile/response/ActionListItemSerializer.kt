/*
 * Converts ActionListItem to and from a structured format for kotlinx.serialization, using the
 * layout of a plugin-generated serializer. The descriptor, childSerializers, deserialize and
 * serialize all address the seven fields by the same index, so adding, removing or reordering a
 * field means changing all four together. Decoding takes the fields in whatever order the decoder
 * reports them and requires only title. Encoding always writes title, and writes each nullable
 * field when it is non-null or when the format asks for defaults. The serializer for event_params
 * is the lazy entry at index 6 of ActionListItem.serializers.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlin.Lazy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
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
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
object ActionListItemSerializer : GeneratedSerializer<ActionListItem> {
    /**
     * The element count passed here, 7, must equal the number of addElement calls below. Each
     * call's position is the index used by the when branches and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ActionListItem", this, 7).apply {
            // title is the only non-optional element, so decoding fails if it is absent; the other
            // six may be missing and then stay null.
            addElement("title", isOptional = false)
            addElement("icon_url", isOptional = true)
            addElement("type", isOptional = true)
            addElement("cta", isOptional = true)
            addElement("badge_text", isOptional = true)
            addElement("badge_bg_color", isOptional = true)
            addElement("event_params", isOptional = true)
        }

    /**
     * Returned in descriptor index order. Only title's serializer is not nullable, matching the
     * non-null String the constructor receives.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        MenuCtaSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        (ActionListItem.serializers[6].value as KSerializer<Map<String,String>>).nullable)

    override fun deserialize(decoder: Decoder): ActionListItem {
        val d: CompositeDecoder = decoder.beginStructure(descriptor)
        // Only slot 6 of this array is read, and its lazy value is created on first access.
        val ctors: Array<Lazy<KSerializer<*>>> = ActionListItem.serializers
        var title: String? = null
        var iconUrl: String? = null
        var type: String? = null
        var cta: MenuCta? = null
        var badgeText: String? = null
        var badgeBgColor: String? = null
        var eventParams: Map<String,JsonElement?>? = null
        // i keeps the index just returned, so the branch and UnknownFieldException both refer to
        // the same element.
        var i = 0
        var f = true
        while (f) {
            // For input holding only title and type, the loop sees 0, then 2, then DECODE_DONE,
            // which leaves the other five fields null.
            when (d.decodeElementIndex(descriptor).also { i = it }) {
                CompositeDecoder.DECODE_DONE -> f = false
                0 -> title = d.decodeStringElement(descriptor, i)
                1 -> iconUrl = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), iconUrl)
                2 -> type = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), type)
                3 -> cta = d.decodeNullableSerializableElement(descriptor, i, MenuCtaSerializer, cta)
                4 -> badgeText = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), badgeText)
                5 -> badgeBgColor = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), badgeBgColor)
                6 -> eventParams = d.decodeNullableSerializableElement(descriptor, i, ctors[6].value as KSerializer<Map<String,JsonElement?>>, eventParams)
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure pairs with the beginStructure above and runs before the title check and
        // construction.
        d.endStructure(descriptor)
        // A payload without title throws MissingFieldException here.
        if (title == null) throw MissingFieldException("title", descriptor.serialName)
        return ActionListItem(title, iconUrl, type, cta, badgeText, badgeBgColor, eventParams)
    }

    override fun serialize(encoder: Encoder, value: ActionListItem) {
        val c: CompositeEncoder = encoder.beginStructure(descriptor)
        val ctors: Array<Lazy<KSerializer<*>>> = ActionListItem.serializers
        c.encodeStringElement(descriptor, 0, value.title)
        // When defaults are not requested and iconUrl is null, the key is left out entirely. The
        // same rule applies to indices 2 to 6.
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.iconUrl != null) {
            c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.iconUrl)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.type != null) {
            c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.type)
        }
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
            c.encodeNullableSerializableElement(descriptor, 3, MenuCtaSerializer, value.cta)
        }
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.badgeText != null) {
            c.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.badgeText)
        }
        if (c.shouldEncodeElementDefault(descriptor, 5) || value.badgeBgColor != null) {
            c.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.badgeBgColor)
        }
        if (c.shouldEncodeElementDefault(descriptor, 6) || value.eventParams != null) {
            c.encodeNullableSerializableElement(descriptor, 6, ctors[6].value as KSerializer<Map<String,JsonElement?>>, value.eventParams)
        }
        c.endStructure(descriptor)
    }
}
