/*
 * Reads and writes LiveSlotStatusBottomSheetV0 by element position through the
 * kotlinx.serialization composite encoder and decoder. The descriptor fixes ten element names in
 * order, and that order is the index shared by childSerializers, deserialize and serialize, so all
 * three must change together when an element is added or moved. Decoding fills locals preset to
 * the defaults and builds the object once the input is exhausted. Encoding writes an element only
 * when the format asks for defaults or the value differs from its default.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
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
object LiveSlotStatusBottomSheetV0Serializer : GeneratedSerializer<LiveSlotStatusBottomSheetV0> {
    /**
     * Every element is optional, so an input object with none of these keys still decodes into an
     * instance built entirely from the defaults in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("live_slot_status_bottom_sheet_v0", this, 10).apply {
        addElement("widget_id", isOptional = true)
        addElement("event_params", isOptional = true)
        addElement("visible", isOptional = true)
        addElement("width_percent", isOptional = true)
        addElement("has_gutter", isOptional = true)
        addElement("top_margin", isOptional = true)
        addElement("meta_data", isOptional = true)
        addElement("status", isOptional = true)
        addElement("next_slot", isOptional = true)
        addElement("alternatives", isOptional = true)
    }
    /**
     * Entries follow descriptor index order, and the nullable wrapping mirrors the property types:
     * indexes 2 to 6 are non-nullable while the others accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, MapSerializer(String.serializer(), String.serializer()).nullable, Boolean.serializer(), Int.serializer(), Boolean.serializer(), Int.serializer(), MapSerializer(String.serializer(), String.serializer()), LiveSlotStatusV0.serializer().nullable, LiveSlotNextV0.serializer().nullable, LiveSlotAlternativesV0.serializer().nullable)
    /**
     * Loops on decodeElementIndex, which yields the position of each key found, until DECODE_DONE,
     * then passes every local to the constructor; a primitive element seen twice keeps the later
     * value.
     */
    override fun deserialize(decoder: Decoder): LiveSlotStatusBottomSheetV0 {
        val descriptor = descriptor
        val decoderInput: CompositeDecoder = decoder.beginStructure(descriptor)
        // Cleared only by DECODE_DONE; an index outside 0 to 9 throws UnknownFieldException
        // instead of ending the loop.
        var input_localflag: Boolean = true
        // elements missing from the input keep these default values
        var input_localid: String? = null
        var input_localeventParams: Map<String, String>? = null
        var input_localvisible: Boolean = true
        var input_localwidthPercent: Int = 100
        var input_localhasGutter: Boolean = true
        var input_localtopMargin: Int = 0
        var input_localmetaData: Map<String, String> = emptyMap()
        var input_localstatus: LiveSlotStatusV0? = null
        var input_localnextSlot: LiveSlotNextV0? = null
        var input_localalternatives: LiveSlotAlternativesV0? = null
        while (input_localflag) {
            when (val input_localindex = decoderInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> input_localflag = false
                0 -> {
                    // The current value is passed as the previous value, which the decoder may use
                    // when the same element appears more than once.
                    input_localid = decoderInput.decodeNullableSerializableElement(descriptor, 0, String.serializer(), input_localid)
                }
                1 -> {
                    input_localeventParams = decoderInput.decodeNullableSerializableElement(descriptor, 1, MapSerializer(String.serializer(), String.serializer()), input_localeventParams)
                }
                2 -> {
                    input_localvisible = decoderInput.decodeBooleanElement(descriptor, 2)
                }
                3 -> {
                    input_localwidthPercent = decoderInput.decodeIntElement(descriptor, 3)
                }
                4 -> {
                    input_localhasGutter = decoderInput.decodeBooleanElement(descriptor, 4)
                }
                5 -> {
                    input_localtopMargin = decoderInput.decodeIntElement(descriptor, 5)
                }
                6 -> {
                    // meta_data uses the non-nullable decode, unlike the map at index 1, matching
                    // its non-null emptyMap default.
                    input_localmetaData = decoderInput.decodeSerializableElement(descriptor, 6, MapSerializer(String.serializer(), String.serializer()), input_localmetaData)
                }
                7 -> {
                    input_localstatus = decoderInput.decodeNullableSerializableElement(descriptor, 7, LiveSlotStatusV0.serializer(), input_localstatus)
                }
                8 -> {
                    input_localnextSlot = decoderInput.decodeNullableSerializableElement(descriptor, 8, LiveSlotNextV0.serializer(), input_localnextSlot)
                }
                9 -> {
                    input_localalternatives = decoderInput.decodeNullableSerializableElement(descriptor, 9, LiveSlotAlternativesV0.serializer(), input_localalternatives)
                }
                else -> throw UnknownFieldException(input_localindex)
            }
        }
        // Runs after the loop and before the object is built, so the decoder consumes the end of
        // the structure first.
        decoderInput.endStructure(descriptor)
        // Named arguments tie each local to its property, so this call does not depend on the
        // descriptor's index order.
        return LiveSlotStatusBottomSheetV0(id = input_localid, eventParams = input_localeventParams, visible = input_localvisible, widthPercent = input_localwidthPercent, hasGutter = input_localhasGutter, topMargin = input_localtopMargin, metaData = input_localmetaData, status = input_localstatus, nextSlot = input_localnextSlot, alternatives = input_localalternatives)
    }
    /**
     * Writes elements in index order 0 to 9, skipping each one whose value equals the default used
     * by deserialize unless shouldEncodeElementDefault returns true for that position.
     */
    override fun serialize(encoder: Encoder, value: LiveSlotStatusBottomSheetV0) {
        val descriptor = descriptor
        val encoderOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 0) || value.id != null) encoderOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 1) || value.eventParams != null) encoderOutput.encodeNullableSerializableElement(descriptor, 1, MapSerializer(String.serializer(), String.serializer()), value.eventParams)
        // Example: visible true is omitted and visible false is written; likewise a widthPercent
        // of 100 is skipped while 80 is written, so these defaults must match the initial locals
        // in deserialize.
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 2) || !value.visible) encoderOutput.encodeBooleanElement(descriptor, 2, value.visible)
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 3) || value.widthPercent != 100) encoderOutput.encodeIntElement(descriptor, 3, value.widthPercent)
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 4) || !value.hasGutter) encoderOutput.encodeBooleanElement(descriptor, 4, value.hasGutter)
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 5) || value.topMargin != 0) encoderOutput.encodeIntElement(descriptor, 5, value.topMargin)
        // Compared by map equality, so any empty map counts as the default and is left out.
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 6) || value.metaData != emptyMap<String, String>()) encoderOutput.encodeSerializableElement(descriptor, 6, MapSerializer(String.serializer(), String.serializer()), value.metaData)
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 7) || value.status != null) encoderOutput.encodeNullableSerializableElement(descriptor, 7, LiveSlotStatusV0.serializer(), value.status)
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 8) || value.nextSlot != null) encoderOutput.encodeNullableSerializableElement(descriptor, 8, LiveSlotNextV0.serializer(), value.nextSlot)
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 9) || value.alternatives != null) encoderOutput.encodeNullableSerializableElement(descriptor, 9, LiveSlotAlternativesV0.serializer(), value.alternatives)
        // Omitted defaults come back on decoding because the locals in deserialize start from the
        // same values.
        encoderOutput.endStructure(descriptor)
    }
}
