/*
 * Converts PaywallPageConfig to and from a structure of theme, meta_data and event_params, all
 * optional and all nullable. Theme uses PaywallThemeSerializer directly. The two map elements take
 * their serializers from slots 1 and 2 of PaywallPageConfig.serializers, made nullable in
 * childSerializers and read through .value in both directions. Decoding gathers whatever elements
 * appear, in any order, and hands the constructor a bitmask of the ones seen. Encoding writes an
 * element only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PaywallPageConfigSerializer : GeneratedSerializer<PaywallPageConfig>
{
    override val descriptor : SerialDescriptor

    override fun childSerializers() : Array<KSerializer<*>>
    {
        val childSerializers = PaywallPageConfig.serializers
        // The unchecked casts to KSerializer<Any> let nullable be applied to serializers held as
        // KSerializer<*>, and slots 1 and 2 must be non-null or !! throws.
        return arrayOf(PaywallThemeSerializer.nullable, (childSerializers[1]!!.value as KSerializer<Any>).nullable, (childSerializers[2]!!.value as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder : Decoder) : PaywallPageConfig
    {
        var index : Int
        val descriptor = this.descriptor
        val output : CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = PaywallPageConfig.serializers
        var theme : PaywallTheme? = null
        // The maps are typed Map<*, *> here, so their key and value types come only from the
        // serializers held in the companion array.
        var metadata : Map<*, *>? = null
        var event_params : Map<*, *>? = null
        var variableBitfield = 0
        var loop = true
        while (loop)
        {
            index = output.decodeElementIndex(descriptor)
            // -1 is DECODE_DONE; setting loop to false and continuing ends the while on its next
            // check.
            if (index == -1)
            {
                loop = false
                continue
            }
            else if (index == 0)
            {
                theme = output.decodeNullableSerializableElement(descriptor, 0, PaywallThemeSerializer, theme) as PaywallTheme?
                variableBitfield = variableBitfield or 1
            }
            else if (index == 1)
            {
                // Slot 1 of the companion array serves meta_data and slot 2 serves event_params,
                // both here and in serialize.
                metadata = output.decodeNullableSerializableElement(descriptor, 1, childSerializers[1]!!.value as DeserializationStrategy<Map<*, *>?>, metadata) as Map<*, *>?
                variableBitfield = variableBitfield or 2
            }
            else if (index == 2)
            {
                event_params = output.decodeNullableSerializableElement(descriptor, 2, childSerializers[2]!!.value as DeserializationStrategy<Map<*, *>?>, event_params) as Map<*, *>?
                variableBitfield = variableBitfield or 4
            }
            else
            {
                throw UnknownFieldException(index)
            }
        }
        output.endStructure(descriptor)
        // For input holding only theme and event_params the mask is 1 or 4 = 5, and metadata
        // reaches the constructor as null.
        return PaywallPageConfig(variableBitfield, theme, metadata, event_params)
    }

    override fun serialize(encoder : Encoder, value : PaywallPageConfig)
    {
        val descriptor = this.descriptor
        val output : CompositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = PaywallPageConfig.serializers
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.theme != null)
        {
            output.encodeNullableSerializableElement(descriptor, 0, PaywallThemeSerializer, value.theme)
        }
        // The property is metaData while the wire name is meta_data; that mapping lives only in
        // the descriptor's element names.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.metaData != null)
        {
            output.encodeNullableSerializableElement(descriptor, 1, childSerializers[1]!!.value as SerializationStrategy<Map<*, *>>, value.metaData)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.eventParams != null)
        {
            output.encodeNullableSerializableElement(descriptor, 2, childSerializers[2]!!.value as SerializationStrategy<Map<*, *>>, value.eventParams)
        }
        output.endStructure(descriptor)
    }

    init {
        val descriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.PaywallPageConfig", this, 3)
        // Each element is added as optional, so an empty object reaches the constructor with all
        // three values null and a mask of 0.
        descriptor.addElement("theme", true)
        descriptor.addElement("meta_data", true)
        descriptor.addElement("event_params", true)
        this.descriptor = descriptor
    }
}
