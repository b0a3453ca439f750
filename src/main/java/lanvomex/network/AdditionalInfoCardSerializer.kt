/*
 * Converts an AdditionalInfoCard to and from any kotlinx.serialization format as ten indexed
 * elements. The descriptor fixes each element's serial name and index. serialize writes only the
 * elements that differ from their defaults, and deserialize reads them back in whatever order the
 * decoder yields. Each element's index must agree across the descriptor, both methods,
 * childSerializers() and the positional order of the AdditionalInfoCard constructor call, so
 * adding or moving a field means changing all of them together.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AdditionalInfoCardSerializer: GeneratedSerializer<AdditionalInfoCard> {
    /**
     * Elements get indices 0 to 9 in the order they are added, and the second argument marks each
     * one optional, so the input may leave out any key without failing. Serial names such as
     * vkram_samvat_name are the exact keys the format reads and writes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.AdditionalInfoCard", this, 10).also {
        it.addElement("anandadi_yog", true)
        it.addElement("ayana", true)
        it.addElement("day", true)
        it.addElement("moon_sign", true)
        it.addElement("ritu", true)
        it.addElement("shaka_samvat", true)
        it.addElement("shaka_samvat_name", true)
        it.addElement("sun_sign", true)
        it.addElement("vikram_samvat", true)
        it.addElement("vkram_samvat_name", true)
    }

    /**
     * Each element is written only when the encoder asks for defaults or the value differs from
     * its default. For example, ayana = "" and shakaSamvat = 0 are left out unless defaults are
     * forced, and deserialize restores those same defaults when the keys are missing.
     */
    override fun serialize(encoder: Encoder, value: AdditionalInfoCard) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.ananadiYog != emptyList<String>()) {
            // Uses the list serializer stored at AdditionalInfoCard.childSerializers[0], the same
            // one that deserialize and childSerializers() use, so all three handle index 0 alike.
            compositeEncoder.encodeSerializableElement(descriptor, 0, AdditionalInfoCard.childSerializers[0].value, value.ananadiYog)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.ayana != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.ayana)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.day != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.day)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.moonSign != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.moonSign)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.ritu != "") {
            compositeEncoder.encodeStringElement(descriptor, 4, value.ritu)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.shakaSamvat != 0) {
            compositeEncoder.encodeIntElement(descriptor, 5, value.shakaSamvat)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.shakaSamvatName != "") {
            compositeEncoder.encodeStringElement(descriptor, 6, value.shakaSamvatName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.sunSign != "") {
            compositeEncoder.encodeStringElement(descriptor, 7, value.sunSign)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.vikramSamvat != 0) {
            compositeEncoder.encodeIntElement(descriptor, 8, value.vikramSamvat)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.vikramSamvatName != "") {
            compositeEncoder.encodeStringElement(descriptor, 9, value.vikramSamvatName)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Lists the element serializers in index order: a list at 0, Int at 5 and 8, and String
        // everywhere else. This order must mirror the descriptor.
        return arrayOf(AdditionalInfoCard.childSerializers[0].value, String.serializer(), String.serializer(), String.serializer(), String.serializer(), Int.serializer(), String.serializer(), String.serializer(), Int.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): AdditionalInfoCard {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each local starts at the same default that serialize compares against, so any element
        // absent from the input ends up as that default in the built card.
        var local0 = emptyList<String>()
        var local1 = ""
        var local2 = ""
        var local3 = ""
        var local4 = ""
        var local5 = 0
        var local6 = ""
        var local7 = ""
        var local8 = 0
        var local9 = ""
        var done = true
        // Loops until decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE), sending each
        // returned index to its matching local; a repeated string or int element keeps its last
        // value.
        while (done) {
            // Any index outside 0..9 other than -1 throws UnknownFieldException, which stops
            // decoding before endStructure is reached.
            when (val elem = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = false
                }

                0 -> {
                    local0 = compositeDecoder.decodeSerializableElement(descriptor, 0, AdditionalInfoCard.childSerializers[0].value, local0)
                }

                1 -> {
                    local1 = compositeDecoder.decodeStringElement(descriptor, 1)
                }

                2 -> {
                    local2 = compositeDecoder.decodeStringElement(descriptor, 2)
                }

                3 -> {
                    local3 = compositeDecoder.decodeStringElement(descriptor, 3)
                }

                4 -> {
                    local4 = compositeDecoder.decodeStringElement(descriptor, 4)
                }

                5 -> {
                    local5 = compositeDecoder.decodeIntElement(descriptor, 5)
                }

                6 -> {
                    local6 = compositeDecoder.decodeStringElement(descriptor, 6)
                }

                7 -> {
                    local7 = compositeDecoder.decodeStringElement(descriptor, 7)
                }

                8 -> {
                    local8 = compositeDecoder.decodeIntElement(descriptor, 8)
                }

                9 -> {
                    local9 = compositeDecoder.decodeStringElement(descriptor, 9)
                }
                else -> throw UnknownFieldException(elem)
            }
        }
        // endStructure runs only after the loop has seen DECODE_DONE, so the format finishes the
        // structure before the card is built.
        compositeDecoder.endStructure(descriptor)
        return AdditionalInfoCard(local0, local1, local2, local3, local4, local5, local6, local7, local8, local9)
    }
}
