/*
 * Converts PaywallPlaceOrderRequest to and from a seven-element structure, in the shape that
 * plugin-generated serializers use. The descriptor marks store_id and meta_data as optional and
 * the other five elements as required, and both directions address elements by those indices. The
 * serializers for item_ids and meta_data come from PaywallPlaceOrderRequest.serializers at indices
 * 3 and 6. That array, childSerializers, and the casts in deserialize and serialize must therefore
 * agree with the descriptor order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PaywallPlaceOrderRequestSerializer : GeneratedSerializer<PaywallPlaceOrderRequest> {
    /**
     * The count 7 must match the number of addElement calls, and indices follow call order from 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.paywall.model.PaywallPlaceOrderRequest", this, 7
    ).also { desc ->
        desc.addElement("store_id", true)
        // false marks the element as required: serialize always writes it, and deserialize expects
        // to find it in the input.
        desc.addElement("service", false)
        desc.addElement("charge_type", false)
        desc.addElement("item_ids", false)
        desc.addElement("user_name", false)
        desc.addElement("user_info", false)
        desc.addElement("meta_data", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = PaywallPlaceOrderRequest.serializers
        // Positions must match the descriptor indices. user_info uses PaywallUserInfoSerializer
        // without a nullable wrapper, which matches deserialize and serialize, since neither
        // passes null for it.
        return arrayOf(
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            serializers[3].value,  // item_ids
            String.serializer(),
            PaywallUserInfoSerializer,  // user_info
            serializers[6].value       // metaData
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PaywallPlaceOrderRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = PaywallPlaceOrderRequest.serializers

        var storeId: String? = null
        var service: String? = null
        var chargeType: String? = null
        var itemIds: List<String>? = null
        var userName: String? = null
        var userInfo: PaywallUserInfo? = null
        var meta: Map<String, Any>? = null

        var flag = true
        var bits = 0

        while (flag) {
            // DECODE_DONE ends the loop. Each other declared index reads one element into its
            // local, and any undeclared index raises UnknownFieldException.
            when (val idx = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> { storeId   = input.decodeNullableSerializableElement(desc, 0, String.serializer(), storeId); bits = bits or 0x01 }
                1 -> { service   = input.decodeStringElement(desc, 1); bits = bits or 0x02 }
                2 -> { chargeType= input.decodeStringElement(desc, 2); bits = bits or 0x04 }
                3 -> { itemIds   = input.decodeSerializableElement(desc, 3, serializers[3].value as KSerializer<List<String>>, itemIds); bits = bits or 0x08 }
                4 -> { userName  = input.decodeStringElement(desc, 4); bits = bits or 0x10 }
                5 -> { userInfo  = input.decodeSerializableElement(desc, 5, PaywallUserInfoSerializer, userInfo); bits = bits or 0x20 }
                6 -> { meta      = input.decodeSerializableElement(desc, 6, serializers[6].value as KSerializer<Map<String, Any>>, meta); bits = bits or 0x40 }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(desc)

        // The five required fields are asserted non-null, so input that omitted service,
        // charge_type, item_ids, user_name or user_info throws a NullPointerException here instead
        // of building a request. storeId may stay null, and a missing meta_data becomes an empty
        // map.
        return PaywallPlaceOrderRequest(
            storeId   = storeId,
            service   = service!!,
            chargeType= chargeType!!,
            itemIds   = itemIds!!,
            userName  = userName!!,
            userInfo  = userInfo!!,
            metaData  = (meta as Map<String, String>?) ?: emptyMap()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PaywallPlaceOrderRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val serializers = PaywallPlaceOrderRequest.serializers
        val v = value

        // storeId is written when it is non-null or when the format asks for defaults. With
        // defaults off, a null storeId leaves store_id out, and decoding then restores null.
        if (output.shouldEncodeElementDefault(desc, 0) || v.storeId != null)
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), v.storeId)
        // Required elements are written unconditionally, in index order.
        output.encodeStringElement(desc, 1, v.service)
        output.encodeStringElement(desc, 2, v.chargeType)
        output.encodeSerializableElement(desc, 3, serializers[3].value as KSerializer<List<String>>, v.itemIds)
        output.encodeStringElement(desc, 4, v.userName)
        output.encodeSerializableElement(desc, 5, PaywallUserInfoSerializer, v.userInfo)
        // metaData is left out when it equals an empty map, which matches deserialize turning an
        // absent meta_data into emptyMap(). For example, mapOf("k" to "v") is written and
        // emptyMap() is not.
        if (output.shouldEncodeElementDefault(desc, 6) || v.metaData != emptyMap<String, Any>())
            output.encodeSerializableElement(desc, 6, serializers[6].value as KSerializer<Map<String, Any>>, v.metaData)
        output.endStructure(desc)
    }
}
