/*
 * Reads and writes GodOrderRequest as a structure with one required element, gods, under the same
 * serial name the data class declares. The descriptor is built once in the init block. serialize
 * writes element 0 with the companion's lazy list serializer. deserialize loops over element
 * indices until the decoder reports the end, then builds the request. Both directions address
 * elements through index_0 and DONE.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.flow10

import kotlinx.serialization.UnknownFieldException
import serialization.Deserializer
import serialization.SerialWriter
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GodOrderRequestSerializer : GeneratedSerializer<GodOrderRequest> {
    override fun childSerializers(): Array<Serializer<*>> {
        return arrayOf(GodOrderRequest.propertySerializers[0].getValue() as Serializer<*>)
    }
    override val descriptor: SerialDescriptor
    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.mandir.network.GodOrderRequest",
            generatedSerializer = this, elementsCount =  1)
        serialDescriptor.addElement("gods", isOptional = false)
        descriptor = serialDescriptor
    }
    override fun deserialize(decoder: Decoder): GodOrderRequest {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var isDone = false
        var index0 : List<Any>? = null
        while (!isDone) {
            val index = composite.decodeElementIndex(descriptor)
            // Index 0 stores the list and DONE ends the loop. Any other index throws
            // UnknownFieldException, so an element the descriptor does not list is rejected rather
            // than skipped.
            when (index) {
            0 -> index0 = composite.decodeSerializableElement(
                        descriptor, index_0, GodOrderRequest.propertySerializers[0].getValue() as Deserializer<List<Any>>, index0)
            DONE -> isDone = true
            else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)

        // If the input had no gods element, index0 is still null and MissingFieldException is
        // thrown. An empty gods list is accepted and yields a request with no entries.
        return GodOrderRequest(
            gods = index0 ?: throw app.util.MissingFieldException("gods"),
        )
    }
    override fun serialize(encoder: Encoder, value: GodOrderRequest) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(
            descriptor, index_0, GodOrderRequest.propertySerializers[0].getValue() as SerialWriter<List<Any>>, value.gods)
        compositeOutput.endStructure(descriptor)
    }
    private val index_0: kotlin.Int = 0
    /**
     * Equals -1, the value decodeElementIndex returns when no elements remain.
     */
    private val DONE: kotlin.Int = -1
}
