/*
 * Converts LiveEventData to and from nine optional elements, and their index order links the
 * descriptor, childSerializers, deserialize and serialize. Decoding starts every field at its
 * empty value and overwrites only the elements the input supplies. Encoding writes an element only
 * when it differs from that value or the encoder asks for defaults. The two list elements use
 * serializers held lazily in LiveEventData's companion, so the same index positions must hold in
 * all four places.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LiveEventDataSerializer : GeneratedSerializer<LiveEventData> {
    /**
     * Element order fixes the indices 0 to 8 used below. Every element is optional, so an input
     * object with none of these keys is accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LiveEventData", this, 9).apply {
        addElement("event_id", isOptional = true)
        addElement("order_id", isOptional = true)
        addElement("store_id", isOptional = true)
        addElement("store_name", isOptional = true)
        addElement("sku_id", isOptional = true)
        addElement("order_type", isOptional = true)
        addElement("status", isOptional = true)
        addElement("service", isOptional = true)
        addElement("playback_url", isOptional = true)
    }

    /**
     * Returns one serializer per element in descriptor order, and reading .value on slots 1 and 4
     * creates the list serializers on first use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val t = LiveEventData.lazyChildSerializers
        return arrayOf(String.serializer(), t[1]!!.value, String.serializer(), String.serializer(), t[4]!!.value, String.serializer(), String.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): LiveEventData {
        val dec = decoder.beginStructure(descriptor)
        val t = LiveEventData.lazyChildSerializers
        // These starting values must equal the values that serialize compares against, or a field
        // skipped on encode would read back differently.
        var eventId = ""
        var orderIds: List<String> = emptyList()
        var storeId = ""
        var storeName = ""
        var skuId: List<String> = emptyList()
        var orderType = ""
        var status = ""
        var service = ""
        var playbackUrl = ""
        // The decoder returns element indices in input order until it reports -1 for the end of
        // the object, and any other index outside 0 to 8 throws UnknownFieldException. For
        // example, an input holding only event_id and then sku_id yields index 0, then 4, then -1,
        // leaving the other seven fields at their starting values.
        loop@ while (true) { when (val i = dec.decodeElementIndex(descriptor)) {
            -1 -> break@loop
            0 -> eventId = dec.decodeStringElement(descriptor, 0)
            // The list decoded so far is passed as the previous value for this element.
            1 -> orderIds = dec.decodeSerializableElement(descriptor, 1, t[1]!!.value as DeserializationStrategy<List<String>>, orderIds)
            2 -> storeId = dec.decodeStringElement(descriptor, 2)
            3 -> storeName = dec.decodeStringElement(descriptor, 3)
            4 -> skuId = dec.decodeSerializableElement(descriptor, 4, t[4]!!.value as DeserializationStrategy<List<String>>, skuId)
            5 -> orderType = dec.decodeStringElement(descriptor, 5)
            6 -> status = dec.decodeStringElement(descriptor, 6)
            7 -> service = dec.decodeStringElement(descriptor, 7)
            8 -> playbackUrl = dec.decodeStringElement(descriptor, 8)
            else -> throw UnknownFieldException(i)
        } }
        dec.endStructure(descriptor)
        return LiveEventData(eventId, orderIds, storeId, storeName, skuId, orderType, status, service, playbackUrl)
    }

    override fun serialize(encoder: Encoder, value: LiveEventData) {
        val enc = encoder.beginStructure(descriptor)
        val t = LiveEventData.lazyChildSerializers
        // Each element is skipped when it equals its starting value, unless
        // shouldEncodeElementDefault returns true. LiveEventData(eventId = "e1") therefore writes
        // only event_id. Lists are compared by content, so any non-empty list is written.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.eventId != "") enc.encodeStringElement(descriptor, 0, value.eventId)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.orderIds != emptyList<String>()) enc.encodeSerializableElement(descriptor, 1, t[1]!!.value as SerializationStrategy<List<String>>, value.orderIds)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.storeId != "") enc.encodeStringElement(descriptor, 2, value.storeId)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.storeName != "") enc.encodeStringElement(descriptor, 3, value.storeName)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.skuId != emptyList<String>()) enc.encodeSerializableElement(descriptor, 4, t[4]!!.value as SerializationStrategy<List<String>>, value.skuId)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.orderType != "") enc.encodeStringElement(descriptor, 5, value.orderType)
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.status != "") enc.encodeStringElement(descriptor, 6, value.status)
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.service != "") enc.encodeStringElement(descriptor, 7, value.service)
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.playbackUrl != "") enc.encodeStringElement(descriptor, 8, value.playbackUrl)
        enc.endStructure(descriptor)
    }
}
