/*
 * Converts MediaComponent to and from any kotlinx.serialization format by hand, element by
 * element, under the ten wire names listed in its descriptor. The descriptor, childSerializers,
 * deserialize and serialize all address fields by the same index, 0 to 9, and that shared index
 * ties them together. Decoding collects each element into locals plus a presence bitmask, then
 * builds the object in one constructor call. Encoding writes each non-null field, or every field
 * when the format asks for defaults. The suppression lets the file use internal
 * kotlinx.serialization declarations such as GeneratedSerializer and
 * PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.UnknownFieldException
import na0.NullableSerializers
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object MediaComponentSerializer : GeneratedSerializer<MediaComponent> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.components.MediaComponent", this, 10).apply {
            addElement("type", isOptional = true)
            addElement("url", isOptional = true)
            addElement("style", isOptional = true)
            addElement("height", isOptional = true)
            addElement("width", isOptional = true)
            addElement("gravity", isOptional = true)
            addElement("border", isOptional = true)
            addElement("inset", isOptional = true)
            addElement("thumbnail", isOptional = true)
            addElement("content_description", isOptional = true)
        }

    /**
     * Entry i must be the serializer for element i. Every entry is nullable, matching the nullable
     * reads in deserialize.
     */
    public override fun childSerializers(): Array<Serializer<*>> =
        arrayOf<Serializer<*>>(
            NullableSerializers.nullable(StringSerializer),
            NullableSerializers.nullable(StringSerializer),
            NullableSerializers.nullable(StringSerializer),
            NullableSerializers.nullable(IntSerializer),
            NullableSerializers.nullable(IntSerializer),
            NullableSerializers.nullable(StringSerializer),
            NullableSerializers.nullable(BorderComponentSerializer),
            NullableSerializers.nullable(InsetsComponentSerializer),
            NullableSerializers.nullable(StringSerializer),
            NullableSerializers.nullable(StringSerializer),
        )

    public override fun deserialize(decoder: Decoder): MediaComponent {
        val descriptor = descriptor

        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read. Input holding only url and width leaves mask
        // = 0x2 or 0x10 = 0x12, and that value goes to the constructor unchanged.
        var mask = 0
        var contentDescription: String? = null
        var type: String? = null
        var url: String? = null
        var style: String? = null
        var height: Int? = null
        var width: Int? = null
        var gravity: String? = null
        var border: BorderComponent? = null
        var inset: InsetsComponent? = null
        var thumbnail: String? = null
        var isRunning = true

        // decodeElementIndex yields elements in input order, not index order, and returns -1 when
        // the structure is done. A key seen twice is read twice, and the earlier value is passed
        // in as the previous value before being replaced.
        while (isRunning) {
            // Any index outside 0 to 9 throws UnknownFieldException, which ends the decode.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> isRunning = false
                0 -> {
                    type = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, type)
                    mask = mask or 0x1
                }
                1 -> {
                    url = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, url)
                    mask = mask or 0x2
                }
                2 -> {
                    style = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, style)
                    mask = mask or 0x4
                }
                3 -> {
                    height = composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer, height)
                    mask = mask or 0x8
                }
                4 -> {
                    width = composite.decodeNullableSerializableElement(descriptor, 4, IntSerializer, width)
                    mask = mask or 0x10
                }
                5 -> {
                    gravity = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, gravity)
                    mask = mask or 0x20
                }
                6 -> {
                    border = composite.decodeNullableSerializableElement(descriptor, 6, BorderComponentSerializer, border)
                    mask = mask or 0x40
                }
                7 -> {
                    inset = composite.decodeNullableSerializableElement(descriptor, 7, InsetsComponentSerializer, inset)
                    mask = mask or 0x80
                }
                8 -> {
                    thumbnail = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, thumbnail)
                    mask = mask or 0x100
                }
                9 -> {
                    contentDescription = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, contentDescription)
                    mask = mask or 0x200
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure closes the structure opened by beginStructure and must come after the last
        // element is read.
        composite.endStructure(descriptor)
        // Arguments follow descriptor order with the mask first, so contentDescription, declared
        // first among the locals, is passed last as element 9.
        return MediaComponent(mask, type, url, style, height, width, gravity, border, inset, thumbnail, contentDescription)
    }

    public override fun serialize(encoder: Encoder, value: MediaComponent) {
        val descriptor = descriptor

        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        // Each field is written only when the format asks for defaults or the value is non-null.
        // With defaults off, a component holding only url and width writes just elements 1 and 4,
        // and null fields are absent from the output.
        if (output.shouldEncodeDefaults(descriptor) || value.type != null)
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.type)
        if (output.shouldEncodeDefaults(descriptor) || value.url != null)
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.url)
        if (output.shouldEncodeDefaults(descriptor) || value.style != null)
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.style)
        if (output.shouldEncodeDefaults(descriptor) || value.height != null)
            output.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.height)
        if (output.shouldEncodeDefaults(descriptor) || value.width != null)
            output.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.width)
        if (output.shouldEncodeDefaults(descriptor) || value.gravity != null)
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.gravity)
        if (output.shouldEncodeDefaults(descriptor) || value.border != null)
            output.encodeNullableSerializableElement(descriptor, 6, BorderComponentSerializer, value.border)
        if (output.shouldEncodeDefaults(descriptor) || value.inset != null)
            output.encodeNullableSerializableElement(descriptor, 7, InsetsComponentSerializer, value.inset)
        if (output.shouldEncodeDefaults(descriptor) || value.thumbnail != null)
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.thumbnail)
        if (output.shouldEncodeDefaults(descriptor) || value.contentDescription != null)
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.contentDescription)

        output.endStructure(descriptor)
    }
}
