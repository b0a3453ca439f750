/*
 * Reads and writes SpecialEventButtonTitle as a structure with one string element, text, at index
 * 0. deserialize loops over element indices until DECODE_DONE and falls back to "" if text never
 * arrives. serialize writes text only when it is non-empty or the format encodes defaults.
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
internal object SpecialEventButtonTitleSerializer : GeneratedSerializer<SpecialEventButtonTitle> {

    /**
     * text is marked optional, so {} decodes to a title with empty text instead of failing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.SpecialEventButtonTitle", this, 1)
            .apply {
            this.addElement("text", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        )

    override fun deserialize(decoder: Decoder): SpecialEventButtonTitle {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var v0: String? = null
        var loop = true
        while (loop) {
            // Any index other than 0 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    v0 = compositeDecoder.decodeStringElement(descriptor, 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure follows the loop, once every element has been read.
        compositeDecoder.endStructure(descriptor)
        return SpecialEventButtonTitle(
            text = v0 ?: "",
            )
    }

    override fun serialize(encoder: Encoder, value: SpecialEventButtonTitle) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // An empty text is skipped under default settings, so a title whose text is "" encodes as
        // {}.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.text != "") {
            compositeOutput.encodeStringElement(descriptor, 0, value.text)
        }
        compositeOutput.endStructure(descriptor)
    }
}
