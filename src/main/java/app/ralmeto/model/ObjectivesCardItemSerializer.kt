/*
 * Serializes ObjectivesCardItem with four nullable, optional elements in the order icon, title,
 * description, bg_image. The descriptor, childSerializers, the decode branches and the encode
 * calls all share these indices. Decoding records each key it meets in a mask and builds the item
 * through its mask constructor, which drops any field whose bit is clear. Encoding writes only
 * non-null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.IconComponent
import app.components.IconComponentSerializer
import app.components.MediaComponent
import app.components.MediaComponentSerializer
import app.components.TextBoxComponent
import app.components.TextBoxComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ObjectivesCardItemSerializer : GeneratedSerializer<ObjectivesCardItem> {
    /**
     * The count 4 must match the number of addElement calls. Each element is marked optional, so
     * absent keys decode without error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.ObjectivesCardItem", this, 4).apply {
        addElement("icon", true)
        addElement("title", true)
        addElement("description", true)
        addElement("bg_image", true)
    }

    /**
     * Positional like the descriptor, and the nullable wrappers let an explicit null be read or
     * written for each element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IconComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            TextBoxComponentSerializer.nullable,
            MediaComponentSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ObjectivesCardItem {
        val d = this.descriptor
        val c = decoder.beginStructure(d)
        var complete = false
        // Bit 1 shl i is set for element i. Input with title and bg_image gives mask 2 or 8 = 10.
        var mask = 0
        var icon: IconComponent? = null
        var title: TitleComponent? = null
        var description: TextBoxComponent? = null
        var bgImage: MediaComponent? = null
        // Keys come in whatever order the decoder reports them. DECODE_DONE ends the loop, and any
        // index outside 0 to 3 throws UnknownFieldException.
        while (!complete) {
            when (val idx = c.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> complete = true
                0 -> {
                    // The current local is passed as the old value, so a repeated key is decoded
                    // with the earlier value available.
                    icon = c.decodeNullableSerializableElement(d, 0, IconComponentSerializer, icon)
                    mask = mask or (1 shl 0)
                }
                1 -> {
                    title = c.decodeNullableSerializableElement(d, 1, TitleComponentSerializer, title)
                    mask = mask or (1 shl 1)
                }
                2 -> {
                    description = c.decodeNullableSerializableElement(d, 2, TextBoxComponentSerializer, description)
                    mask = mask or (1 shl 2)
                }
                3 -> {
                    bgImage = c.decodeNullableSerializableElement(d, 3, MediaComponentSerializer, bgImage)
                    mask = mask or (1 shl 3)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        c.endStructure(d)
        // The mask constructor applies the bits. With mask 10 it keeps title and bgImage, while
        // icon and description stay null because their keys never appeared.
        return ObjectivesCardItem(mask, icon, title, description, bgImage)
    }

    override fun serialize(encoder: Encoder, value: ObjectivesCardItem) {
        val d = this.descriptor
        val c = encoder.beginStructure(d)
        // Each element is skipped when null unless shouldEncodeElementDefault asks for defaults,
        // so an all-null item encodes as an empty structure.
        if (c.shouldEncodeElementDefault(d, 0) || value.icon != null) c.encodeNullableSerializableElement(d, 0, IconComponentSerializer, value.icon)
        if (c.shouldEncodeElementDefault(d, 1) || value.title != null) c.encodeNullableSerializableElement(d, 1, TitleComponentSerializer, value.title)
        if (c.shouldEncodeElementDefault(d, 2) || value.description != null) c.encodeNullableSerializableElement(d, 2, TextBoxComponentSerializer, value.description)
        if (c.shouldEncodeElementDefault(d, 3) || value.bgImage != null) c.encodeNullableSerializableElement(d, 3, MediaComponentSerializer, value.bgImage)
        c.endStructure(d)
    }
}
