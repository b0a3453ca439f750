/*
 * Converts IconComponentV0 to and from an eight-element structure whose only required element is
 * url, at index 0. The descriptor built in init fixes the wire names and the index order that
 * childSerializers, deserialize and serialize share. Decoding collects each element into a local
 * as it appears, then fails with SerializationException if url was never seen. Encoding always
 * writes url, and writes each other element only when it differs from its default or the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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

@OptIn(InternalSerializationApi::class)
object IconComponentV0Serializer : GeneratedSerializer<IconComponentV0>
{
    override val descriptor : SerialDescriptor

    override fun childSerializers() : Array<KSerializer<*>>
    {
        val stringSerializer = String.serializer()
        // The order here follows the descriptor: url, content_description, height, width,
        // tint_color, has_bg, bg_color, badge; only url and has_bg are non-nullable.
        return arrayOf(stringSerializer, stringSerializer.nullable, Int.serializer().nullable, Int.serializer().nullable, stringSerializer.nullable, Boolean.serializer(), stringSerializer.nullable, BadgeComponentV0Serializer.nullable)
    }

    override fun deserialize(decoder : Decoder) : IconComponentV0
    {
        val descriptor = this.descriptor
        val output : CompositeDecoder = decoder.beginStructure(descriptor)
        var variableBitfield = 0
        // hasBg starts false, so input without has_bg builds an icon with the flag unset.
        var hasBg = false
        var url : String? = null // url
        var contentDescription : String? = null // alt text
        var height : Int? = null // height
        var width : Int? = null // width
        var tintColor : String? = null // tint color
        var bgColor : String? = null // bg color
        var badge : BadgeComponentV0? = null // badge
        while (true)
        {
            val index = output.decodeElementIndex(descriptor)
            if (index == -1)
            {
                break
            }
            // Index 0 is handled in the else branch below, and every other known index gets its
            // own branch here.
            if (index != 0)
            {
                if (index == 1)
                {
                    contentDescription = output.decodeNullableSerializableElement(descriptor, 1, String.serializer(), contentDescription)
                    variableBitfield = variableBitfield or 2
                }
                else if (index == 2)
                {
                    height = output.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), height)
                    variableBitfield = variableBitfield or 4
                }
                else if (index == 3)
                {
                    width = output.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), width)
                    variableBitfield = variableBitfield or 8
                }
                else if (index == 4)
                {
                    tintColor = output.decodeNullableSerializableElement(descriptor, 4, String.serializer(), tintColor)
                    variableBitfield = variableBitfield or 16
                }
                else if (index == 5)
                {
                    hasBg = output.decodeBooleanElement(descriptor, 5)
                    variableBitfield = variableBitfield or 32
                }
                else if (index == 6)
                {
                    bgColor = output.decodeNullableSerializableElement(descriptor, 6, String.serializer(), bgColor)
                    variableBitfield = variableBitfield or 64
                }
                else if (index == 7)
                {
                    badge = output.decodeNullableSerializableElement(descriptor, 7, BadgeComponentV0Serializer, badge)
                    variableBitfield = variableBitfield or 128
                }
                else
                {
                    // Indexes beyond 7 are rejected with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
            else
            {
                // url is read with decodeStringElement, so once present it is a non-null string
                // and sets bit 1.
                url = output.decodeStringElement(descriptor, 0)
                variableBitfield = variableBitfield or 1
            }
        }
        output.endStructure(descriptor)
        // url is the one field without a fallback: input such as {"height": 24} reaches here with
        // url still null and throws, while every other missing field goes to the constructor as
        // null or false.
        return IconComponentV0(url ?: throw SerializationException("Field 'url' is required but it was missing"), contentDescription, height, width, tintColor, hasBg, bgColor, badge)
    }

    override fun serialize(encoder : Encoder, value : IconComponentV0)
    {
        val descriptor = this.descriptor
        val output : CompositeEncoder = encoder.beginStructure(descriptor)
        // Each property is read once into a local before any element is written.
        val url = value.url
        val badge = value.badge
        val bgColor = value.bgColor
        val hasBg = value.hasBg
        val tintColor = value.tintColor
        val width = value.width
        val height = value.height
        val contentDescription = value.contentDescription
        // url is written unconditionally because the descriptor marks it required.
        output.encodeStringElement(descriptor, 0, url)
        if (output.shouldEncodeElementDefault(descriptor, 1) || contentDescription != null)
        {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), contentDescription)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || height != null)
        {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), height)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || width != null)
        {
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), width)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || tintColor != null)
        {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), tintColor)
        }
        // hasBg is written only when true or when defaults are requested, so a false value is left
        // out and comes back as false on decoding.
        if (output.shouldEncodeElementDefault(descriptor, 5) || hasBg)
        {
            output.encodeBooleanElement(descriptor, 5, hasBg)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || bgColor != null)
        {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), bgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || badge != null)
        {
            output.encodeNullableSerializableElement(descriptor, 7, BadgeComponentV0Serializer, badge)
        }
        output.endStructure(descriptor)
    }

    init {
        val descriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.IconComponentV0", this, 8)
        // false marks url as required, while the true flag on the other seven elements lets input
        // omit them.
        descriptor.addElement("url", false)
        descriptor.addElement("content_description", true)
        descriptor.addElement("height", true)
        descriptor.addElement("width", true)
        descriptor.addElement("tint_color", true)
        descriptor.addElement("has_bg", true)
        descriptor.addElement("bg_color", true)
        descriptor.addElement("badge", true)
        this.descriptor = descriptor
    }
}
