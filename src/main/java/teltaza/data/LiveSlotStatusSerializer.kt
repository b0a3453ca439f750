/*
 * Converts LiveSlotStatusV0 to and from a structure of three optional, nullable elements: icon,
 * time_range and message. icon goes through BannerItemSerializer, where BannerItem is the import
 * alias of app.navigation2.MediaComponent; the two text elements share TextComponentSerializer.
 * deserialize fills one local per element and passes the three values straight to the constructor.
 * serialize writes only non-null elements unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.navigation2.MediaComponent as BannerItem
import ui2.BannerItemSerializer
import app.navigation2.TextComponent
import ui2.TextComponentSerializer

@OptIn(InternalSerializationApi::class)
object LiveSlotStatusSerializer : GeneratedSerializer<LiveSlotStatusV0> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.LiveSlotStatusV0", LiveSlotStatusSerializer, 3).apply {
        addElement("icon", true)
        addElement("time_range", true)
        addElement("message", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the descriptor: index 0 is the icon serializer, and indices 1 and 2
        // both use TextComponentSerializer.
        return arrayOf(BannerItemSerializer.nullable, TextComponentSerializer.nullable, TextComponentSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): LiveSlotStatusV0 {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var decodeValue = true
        // index collects one bit per decoded element (1, 2, 4), but the constructor call below
        // takes only the three values. As a result, a missing element and an explicit null both
        // end up as null.
        var index = 0
        var obj: BannerItem? = null
        var obj2: TextComponent? = null
        var obj3: TextComponent? = null
        while (decodeValue) {
            val decodeElement = composite.decodeElementIndex(descriptor)
            when (decodeElement) {
                -1 -> decodeValue = false
                0 -> {
                    // Accepts either an object or an explicit null. obj goes in as previousValue,
                    // and a repeated key overwrites it.
                    obj = composite.decodeNullableSerializableElement(descriptor, 0, BannerItemSerializer, obj)
                    index = index or 1
                }
                1 -> {
                    obj2 = composite.decodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, obj2)
                    index = index or 2
                }
                2 -> {
                    obj3 = composite.decodeNullableSerializableElement(descriptor, 2, TextComponentSerializer, obj3)
                    index = index or 4
                }
                else -> throw UnknownFieldException(decodeElement)
            }
        }
        composite.endStructure(descriptor)
        return LiveSlotStatusV0(obj, obj2, obj3)
    }

    override fun serialize(encoder: Encoder, value: LiveSlotStatusV0) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Each element is emitted only when it is non-null or when shouldEncodeElementDefault
        // reports that defaults are wanted. Under a default Json config, an all-null value encodes
        // as a structure with no elements.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.icon != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, BannerItemSerializer, value.icon)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.timeRange != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.timeRange)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.message != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, TextComponentSerializer, value.message)
        }
        composite.endStructure(descriptor)
    }
}
