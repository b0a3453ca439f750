/*
 * Reads and writes TeltazaMembersData as a structure with two optional list elements, performers
 * and beneficiaries. Both list serializers come from the model's childSerializers and are cast to
 * list strategies for each call. Decoding gathers values in whatever order the decoder reports
 * them, tracks which ones arrived in fb, and passes that mask with both lists to the constructor.
 * Encoding omits an empty list unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer for TeltazaMembersData; element order here must match the constructor
 * order used in deserialize.
 */
@OptIn(InternalSerializationApi::class)
object TeltazaMembersDataSerializer : GeneratedSerializer<TeltazaMembersData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaMembersData", this, 2).apply {
        addElement("performers", true)
        addElement("beneficiaries", true)
    }

    /**
     * Indices 0 and 1 both take the model's own list serializers with no nullable wrapper, so
     * neither element is decoded through a nullable path.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TeltazaMembersData.childSerializers[0].value, TeltazaMembersData.childSerializers[1].value)

    override fun deserialize(decoder: Decoder): TeltazaMembersData {
        val c = decoder.beginStructure(descriptor)
        var p0: List<*>? = null
        var p1: List<*>? = null
        var s = true
        // Bit 1 marks performers and bit 2 marks beneficiaries, so input with both keys gives 3
        // and an empty object gives 0.
        var fb = 0
        while (s) {
            when (val i = c.decodeElementIndex(descriptor)) {
                -1 -> s = false
                0 -> { p0 = c.decodeSerializableElement(descriptor, 0, TeltazaMembersData.childSerializers[0].value as DeserializationStrategy<List<*>>, p0); fb = fb or 1 }
                1 -> { p1 = c.decodeSerializableElement(descriptor, 1, TeltazaMembersData.childSerializers[1].value as DeserializationStrategy<List<*>>, p1); fb = fb or 2 }
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(descriptor)
        return TeltazaMembersData(fb, p0, p1)
    }

    override fun serialize(encoder: Encoder, value: TeltazaMembersData) {
        val c = encoder.beginStructure(descriptor)
        // A performers list equal to an empty list is skipped, so in the output an empty list and
        // a missing key look the same.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.performers != emptyList<Any?>()) {
        c.encodeSerializableElement(descriptor, 0, TeltazaMembersData.childSerializers[0].value as SerializationStrategy<List<*>>, value.performers) }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.beneficiaries != emptyList<Any?>()) {
        c.encodeSerializableElement(descriptor, 1, TeltazaMembersData.childSerializers[1].value as SerializationStrategy<List<*>>, value.beneficiaries) }
        c.endStructure(descriptor)
    }
}
