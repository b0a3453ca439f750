/*
 * Serializes ListPage as three optional nullable elements: title, bg_color and item_spacing.
 * Decoding reads elements in whatever order the format reports, keeps null for any that are
 * missing, and constructs ListPage after endStructure. Encoding skips null elements unless the
 * format asks for defaults. The title and colour use SuggestedTextSerializer and
 * SuggestedColorSerializer, whose types SuggestedPujaItemPayload also uses.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SuggestedPujaListPageSerializer : GeneratedSerializer<ListPage> {
    /**
     * Indices 0 to 2 are title, bg_color and item_spacing. All are optional, so an empty object
     * decodes to a ListPage with three nulls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.SuggestedPujaListPage", this, 3).apply {
        addElement("title", true)
        addElement("bg_color", true)
        addElement("item_spacing", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each array position matches its descriptor index. item_spacing is a nullable Float, so a
        // JSON number such as 12.5 decodes directly.
        return arrayOf(SuggestedTextSerializer.nullable, SuggestedColorSerializer.nullable, FloatSerializer.nullable)
    }
    override fun deserialize(decoder: Decoder): ListPage {
        val dec = decoder.beginStructure(descriptor)
        var readOnlyError: SuggestedText? = null
        var titleId: SuggestedColor? = null
        // Locals start at null like the properties, so any key left out of the input stays null.
        var mapRequest: Float? = null
        while (true) {
            // Any index besides 0 to 2 reaches UnknownFieldException below instead of being
            // ignored.
            when (val v = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    readOnlyError = dec.decodeNullableSerializableElement(descriptor, 0, SuggestedTextSerializer, readOnlyError)
                }
                1 -> {
                    titleId = dec.decodeNullableSerializableElement(descriptor, 1, SuggestedColorSerializer, titleId)
                }
                2 -> {
                    mapRequest = dec.decodeNullableSerializableElement(descriptor, 2, FloatSerializer, mapRequest)
                }
                -1 -> break
                else -> throw UnknownFieldException(v)
            }
        }
        dec.endStructure(descriptor)
        // Locals map by index: 0 to title, 1 to bgColor and 2 to itemSpacing.
        return ListPage(title = readOnlyError, bgColor = titleId, itemSpacing = mapRequest)
    }
    override fun serialize(encoder: Encoder, value: ListPage) {
        val out = encoder.beginStructure(descriptor)
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            out.encodeNullableSerializableElement(descriptor, 0, SuggestedTextSerializer, value.title)
        }
        if (out.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
            out.encodeNullableSerializableElement(descriptor, 1, SuggestedColorSerializer, value.bgColor)
        }
        // An itemSpacing of 0f is non-null and is therefore written; only null is skipped when
        // defaults are off.
        if (out.shouldEncodeElementDefault(descriptor, 2) || value.itemSpacing != null) {
            out.encodeNullableSerializableElement(descriptor, 2, FloatSerializer, value.itemSpacing)
        }
        out.endStructure(descriptor)
    }
}
