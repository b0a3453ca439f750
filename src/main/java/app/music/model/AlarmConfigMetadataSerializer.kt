/*
 * Encodes and decodes AlarmConfigMetadata as two optional string elements, title at index 0 and
 * subtitle at index 1. The descriptor in init fixes those indices, and childSerializers lists a
 * string serializer for each in the same order. Decoding starts both fields from empty strings,
 * and encoding skips a field still at that empty default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AlarmConfigMetadataSerializer : GeneratedSerializer<AlarmConfigMetadata> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.music.network.model.AlarmConfigMetadata", this, 2)
        pluginGeneratedSerialDescriptor.addElement("title", true)
        pluginGeneratedSerialDescriptor.addElement("subtitle", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Both slots reuse one string serializer instance, and the array length must match the two
     * declared elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): AlarmConfigMetadata {
        var serialDescriptor = this.descriptor
        var composite = decoder.beginStructure(serialDescriptor)
        var title: String = ""
        var subtitle: String = ""
        // one bit per element read
        var seen = 0
        var i = 1
        while (i != 0) {
            // Elements may arrive in any order; the loop ends only when the decoder reports -1,
            // and an index other than 0 or 1 throws UnknownFieldException.
            var index = composite.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                i = 0
            } else if (index == 0) {
                // If the title key appears twice, the later value overwrites the earlier one.
                title = composite.decodeStringElement(serialDescriptor, 0)
                seen = seen or 1
            } else {
                if (index != 1) {
                    throw UnknownFieldException(index)
                }
                subtitle = composite.decodeStringElement(serialDescriptor, 1)
                seen = seen or 2
            }
        }
        composite.endStructure(serialDescriptor)
        return AlarmConfigMetadata(title, subtitle)
    }

    override fun serialize(encoder: Encoder, value: AlarmConfigMetadata) {
        var serialDescriptor = this.descriptor
        var composite = encoder.beginStructure(serialDescriptor)
        // When defaults are not requested, an empty title is left out of the output, and decoding
        // later restores it from the initial value above.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.title != "") {
            composite.encodeStringElement(serialDescriptor, 0, value.title)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.subtitle != "") {
            composite.encodeStringElement(serialDescriptor, 1, value.subtitle)
        }
        composite.endStructure(serialDescriptor)
    }
}
