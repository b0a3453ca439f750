/*
 * Converts a FestivalInfo to and from kotlinx.serialization formats as three optional elements:
 * title, festivals and help_text, at indices 0 to 2. serialize skips each element that is still at
 * its default unless the encoder asks for defaults. deserialize fills locals from whatever
 * elements the decoder reports, then calls the FestivalInfo constructor positionally, so the
 * indices must match that constructor's parameter order and childSerializers().
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FestivalInfoSerializer : GeneratedSerializer<FestivalInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.FestivalInfo", this, 3).also {
        it.addElement("title", true)
        it.addElement("festivals", true)
        it.addElement("help_text", true)
    }

    override fun serialize(encoder: Encoder, value: FestivalInfo) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.title != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.festivals != emptyList<FestivalEntry>()) {
            // The festival list serializer comes from FestivalInfo.childSerializers[1], which
            // deserialize and childSerializers() also read, so all three use the same serializer
            // for index 1.
            compositeEncoder.encodeSerializableElement(descriptor, 1, FestivalInfo.childSerializers[1].value, value.festivals)
        }
        // A null help text is omitted unless defaults are forced; in that case the nullable call
        // writes an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.helpText != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, HelpTextSerializer, value.helpText)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 2 is wrapped in .nullable to match the HelpText? property, so the descriptor
        // reports that element as able to hold null.
        return arrayOf(String.serializer(), FestivalInfo.childSerializers[1].value, HelpTextSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): FestivalInfo {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var local0 = ""
        var local1 = emptyList<FestivalEntry>()
        var local2: HelpText? = null
        var done = true
        while (done) {
            when (val elem = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = false
                }

                0 -> {
                    local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    local1 = compositeDecoder.decodeSerializableElement(descriptor, 1, FestivalInfo.childSerializers[1].value, local1)
                }

                2 -> {
                    // decodeNullableSerializableElement accepts an explicit null in the input,
                    // which leaves local2 null just as an absent key does.
                    local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, HelpTextSerializer, local2)
                }
                else -> throw UnknownFieldException(elem)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return FestivalInfo(local0, local1, local2)
    }
}
