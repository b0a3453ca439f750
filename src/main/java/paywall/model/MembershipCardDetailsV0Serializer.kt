/*
 * Reads and writes MembershipCardDetailsV0 as a structure with one optional element, items. The
 * serializer for that element is the entry at index 0 of MembershipCardDetailsV0.lazySerializers.
 * childSerializers, deserialize and serialize all use that same entry, so the descriptor, the lazy
 * array and this object must agree on index 0.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MembershipCardDetailsV0Serializer : GeneratedSerializer<MembershipCardDetailsV0> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.MembershipCardDetailsV0", this, 1)
        serialDesc.addElement("items", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading the Lazy value here creates the element serializer the first time child
        // serializers are requested, if it does not exist yet.
        return arrayOf(MembershipCardDetailsV0.lazySerializers[0].value as KSerializer<*>)
    }

    override fun deserialize(decoder: Decoder): MembershipCardDetailsV0 {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = MembershipCardDetailsV0.lazySerializers
        var items = null as List<*>?
        var loop = true
        while (loop) {
            when (val elementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    // The items decoded so far are passed as the previous value. The result is
                    // cast back to a nullable list because the strategy is typed with a star
                    // projection.
                    items = input.decodeSerializableElement(descriptor, 0, serializers[0].value as DeserializationStrategy<List<*>>, items) as List<*>?
                }
                else -> {
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        input.endStructure(descriptor)
        // A missing "items" element keeps the default, an empty list
        @Suppress("UNCHECKED_CAST")
        return MembershipCardDetailsV0((items ?: emptyList<Any?>()) as List<Nothing>)
    }

    override fun serialize(encoder: Encoder, value: MembershipCardDetailsV0){
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = MembershipCardDetailsV0.lazySerializers
        // Lists compare by content, so any empty items list, not only emptyList() itself, is
        // skipped unless the format asks for defaults; a non-empty list is always written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 0, serializers[0].value as SerializationStrategy<List<*>>, value.items)
        }
        output.endStructure(descriptor)
    }
}
