/*
 * Reads and writes ToolsData, whose single optional categories element is a list that may contain
 * null entries. The list serializer is slot 0 of ToolsData.lazySerializers, cast to the needed
 * strategy type. A missing key yields an empty list, and encoding skips an empty list unless the
 * encoder asks for defaults. The suppression allows use of the library's internal serializer and
 * descriptor classes.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ToolsDataSerializer : GeneratedSerializer<ToolsData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.mandir.network.response.ToolsData",
        this,
        1,
    ).apply {
        addElement("categories", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ToolsData.lazySerializers[0].value as KSerializer<*>)

    public override fun deserialize(decoder: Decoder): ToolsData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazy0 = ToolsData.lazySerializers
        // Matches the constructor default, so input without categories decodes to an empty list.
        var categories: List<Category?> = emptyList()
        var running = true
        while (running) {
            running =
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> false
                    0 -> {
                        // The generic type in this cast is unchecked because of erasure; the slot
                        // must hold a serializer for List<Category?>.
                        categories = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            lazy0[0].value as DeserializationStrategy<List<Category?>>,
                            categories,
                        )
                        true
                    }

                    else -> throw UnknownFieldException(index)
                }
        }
        compositeDecoder.endStructure(descriptor)
        return ToolsData(categories = categories)
    }

    override fun serialize(encoder: Encoder, value: ToolsData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazy0 = ToolsData.lazySerializers
        // The list is compared by content: categories [] is omitted, while [null] is written
        // because it is not empty.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.categories != emptyList<Category?>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                lazy0[0].value as SerializationStrategy<List<Category?>>,
                value.categories,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
