/*
 * Converts ActionAttrDto to and from any kotlinx.serialization format as one optional nullable
 * string element at index 0. The descriptor built in init fixes that index, childSerializers
 * reports the serializer for it, and deserialize and serialize both address the element by the
 * same index.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ActionAttrDtoSerializer : GeneratedSerializer<ActionAttrDto> {
    override val descriptor: SerialDescriptor

    /**
     * The element is marked optional, so input without it still decodes, leaving deeplink null.
     */
    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.ActionAttrDto", this, 1)
        pluginGeneratedSerialDescriptor.addElement("deeplink", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ActionAttrDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var str: String? = null
        var z = true
        // Loops until decodeElementIndex reports -1, meaning no more elements; any index other
        // than 0 cannot belong to this descriptor and fails with UnknownFieldException.
        while (z) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                str = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, str)
            } else {
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure follows the loop so the format can finish the object before the value is
        // built.
        compositeDecoder.endStructure(descriptor)
        return ActionAttrDto(str)
    }

    override fun serialize(encoder: Encoder, value: ActionAttrDto) {
        encoder.beginStructure(descriptor).apply {
            // The deeplink is written when the format asks for defaults or when it is non-null; a
            // null deeplink with defaults off is left out and decodes back to null.
            if (shouldEncodeElementDefault(descriptor, 0)) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.deeplink)
            } else {
                if (value.deeplink != null) {
                    encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.deeplink)
                }
            }
            endStructure(descriptor)
        }
    }
}
