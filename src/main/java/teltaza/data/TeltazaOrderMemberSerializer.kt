/*
 * Reads and writes TeltazaOrderMember as a four-element structure in which every element is
 * required. deserialize records each element it sees as one bit in an integer mask and rejects the
 * input unless all four bits are set, which is what lets the final non-null assertions succeed.
 * serialize always writes all four elements in descriptor order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TeltazaOrderMemberSerializer : GeneratedSerializer<TeltazaOrderMember> {
    /**
     * Each element is declared non-optional, so the descriptor reports all four as required, in
     * line with the mask check in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaOrderMember", this, 4).apply {
        addElement("member_index", isOptional = false)
        addElement("member_type", isOptional = false)
        addElement("name", isOptional = false)
        addElement("life_status", isOptional = false)
    }
    /**
     * Order must match the addElement order: index 0 is the Int member_index and indexes 1 to 3
     * are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer(), String.serializer(), String.serializer())
    override fun deserialize(decoder: Decoder): TeltazaOrderMember {
        val descriptor = descriptor
        val decoderInput: CompositeDecoder = decoder.beginStructure(descriptor)
        // Zero is only a placeholder; the mask check guarantees a real value was read before it is
        // used.
        var input_localmemberIndex: Int = 0
        var input_localmemberType: String? = null
        var input_localname: String? = null
        var input_locallifeStatus: String? = null
        // Bit 1 marks member_index, 2 member_type, 4 name and 8 life_status; a value of 15 means
        // all four were present.
        var input_localbitField0: Int = 0
        var input_localflag: Boolean = true
        while (input_localflag) {
            val input_localindex = decoderInput.decodeElementIndex(descriptor)
            when (input_localindex) {
                CompositeDecoder.DECODE_DONE -> input_localflag = false
                0 -> {
                    input_localmemberIndex = decoderInput.decodeIntElement(descriptor, 0)
                    input_localbitField0 = input_localbitField0 or 1
                }
                1 -> {
                    input_localmemberType = decoderInput.decodeStringElement(descriptor, 1)
                    input_localbitField0 = input_localbitField0 or 2
                }
                2 -> {
                    input_localname = decoderInput.decodeStringElement(descriptor, 2)
                    input_localbitField0 = input_localbitField0 or 4
                }
                3 -> {
                    input_locallifeStatus = decoderInput.decodeStringElement(descriptor, 3)
                    input_localbitField0 = input_localbitField0 or 8
                }
                else -> throw UnknownFieldException(input_localindex)
            }
        }
        decoderInput.endStructure(descriptor)
        // all four elements are required
        if ((input_localbitField0 and 15) != 15) throwMissingFieldException(input_localbitField0, 15, descriptor)
        // The assertions cannot fail here because the check above has confirmed that each string
        // element was decoded.
        return TeltazaOrderMember(memberIndex = input_localmemberIndex, memberType = input_localmemberType!!, name = input_localname!!, lifeStatus = input_locallifeStatus!!)
    }
    /**
     * This type has no defaults, so no element is skipped; each is written unconditionally in
     * index order.
     */
    override fun serialize(encoder: Encoder, value: TeltazaOrderMember) {
        val descriptor = descriptor
        val encoderOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        encoderOutput.encodeIntElement(descriptor, 0, value.memberIndex)
        encoderOutput.encodeStringElement(descriptor, 1, value.memberType)
        encoderOutput.encodeStringElement(descriptor, 2, value.name)
        encoderOutput.encodeStringElement(descriptor, 3, value.lifeStatus)
        encoderOutput.endStructure(descriptor)
    }
}
