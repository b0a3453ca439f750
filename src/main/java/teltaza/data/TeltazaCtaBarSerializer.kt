/*
 * Converts TeltazaCtaBar by hand with two elements, items and service_ff_type, taking the list
 * serializer from TeltazaCtaBar.lazySerializers[0] in every place it is needed, so all of them
 * share the one lazily created value. deserialize treats items as required and fails through
 * throwMissingFieldException when it is absent. serialize always writes items and writes
 * service_ff_type only when it is non-null or the format asks for defaults.
 */
package teltaza.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for TeltazaCtaBar; element order in the descriptor fixes the indices
 * used by deserialize and serialize.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TeltazaCtaBarSerializer : GeneratedSerializer<TeltazaCtaBar> {
    override val descriptor: SerialDescriptor
    init {
        val builtDescriptor = buildClassSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaCtaBar") {
            // Reading .value here forces the lazy list serializer while this object initializes;
            // the !! depends on entry 0 of the companion array being non-null.
            element("items", TeltazaCtaBar.lazySerializers[0]!!.value.descriptor)
            element("service_ff_type", String.serializer().nullable.descriptor, isOptional = true)
        }
        descriptor = builtDescriptor
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TeltazaCtaBar.lazySerializers[0]!!.value, String.serializer().nullable)
    override fun deserialize(decoder: Decoder): TeltazaCtaBar {
        val composite = decoder.beginStructure(descriptor)
        val serializers = TeltazaCtaBar.lazySerializers
        var reading = true
        // Bit n is set once element n has been read.
        var seen = 0
        var items: List<TeltazaAddressFormItem>? = null
        var serviceFfType: String? = null
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> { items = composite.decodeSerializableElement(descriptor, 0, serializers[0]!!.value, items); seen = seen or 1 }
                1 -> { serviceFfType = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), serviceFfType); seen = seen or 2 }
                -1 -> reading = false
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        composite.endStructure(descriptor)
        // "items" is required
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
        // items is non-null here because bit 0 is set only after decodeSerializableElement has
        // assigned it; the mask is not passed on, since this constructor takes just the two
        // fields.
        return TeltazaCtaBar(items!!, serviceFfType)
    }
    override fun serialize(encoder: Encoder, value: TeltazaCtaBar) {
        val composite = encoder.beginStructure(descriptor)
        val itemsSerializer = TeltazaCtaBar.lazySerializers[0]!!.value
        val items = value.items
        val serviceFfType = value.serviceFfType
        composite.encodeSerializableElement(descriptor, 0, itemsSerializer, items)
        // Skipping a null serviceFfType matches that property's null default in TeltazaCtaBar.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || serviceFfType != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), serviceFfType)
        }
        composite.endStructure(descriptor)
    }
}
