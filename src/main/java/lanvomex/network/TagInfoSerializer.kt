/*
 * Reads and writes TagInfo as a structure of four string elements, id, name, description and
 * image, at indices 0 to 3. deserialize asks the decoder for element indices until DECODE_DONE,
 * stores each string in a nullable local, and then builds TagInfo with "" for any absent key.
 * serialize writes a field only when it is non-empty or the format encodes defaults. The
 * descriptor order, childSerializers and the index branches in both methods must agree, so a new
 * field needs an entry in each.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object TagInfoSerializer : GeneratedSerializer<TagInfo> {

    /**
     * Every element is optional, so a partial object such as {"id":"7"} decodes without error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.TagInfo", this, 4)
            .apply {
            this.addElement("id", true)
            this.addElement("name", true)
            this.addElement("description", true)
            this.addElement("image", true)
    }

    /**
     * One String serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        )

    override fun deserialize(decoder: Decoder): TagInfo {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var loop = true
        while (loop) {
            // Keys may arrive in any order, since each index is stored by its own branch; an index
            // outside 0 to 3 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    v0 = compositeDecoder.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    v1 = compositeDecoder.decodeStringElement(descriptor, 1)
                }
                2 -> {
                    v2 = compositeDecoder.decodeStringElement(descriptor, 2)
                }
                3 -> {
                    v3 = compositeDecoder.decodeStringElement(descriptor, 3)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Absent keys stay null in the locals and fall back to "", so {"id":"7"} gives an empty
        // name, description and image.
        return TagInfo(
            id = v0 ?: "",
            name = v1 ?: "",
            description = v2 ?: "",
            image = v3 ?: "",
            )
    }

    override fun serialize(encoder: Encoder, value: TagInfo) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Under default settings TagInfo(id = "7") encodes as {"id":"7"}, and the three empty
        // fields are left out.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            compositeOutput.encodeStringElement(descriptor, 0, value.id)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            compositeOutput.encodeStringElement(descriptor, 1, value.name)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.description != "") {
            compositeOutput.encodeStringElement(descriptor, 2, value.description)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.image != "") {
            compositeOutput.encodeStringElement(descriptor, 3, value.image)
        }
        compositeOutput.endStructure(descriptor)
    }
}
