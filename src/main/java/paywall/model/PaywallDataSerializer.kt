/*
 * Converts PaywallData through five optional elements: a nullable page config, three lists
 * (header, widgets, footer) and a nullable popup. Page config and popup use their own named
 * serializers. The list serializers come from PaywallData.childSerializers, an indexed array whose
 * entries are read with !!.value and cast unchecked, so indices 1 to 3 there must hold the header,
 * widgets and footer serializers. deserialize records each element it reads as a bit in a mask and
 * passes the mask and the values to PaywallData's mask-taking constructor. serialize leaves out
 * null page config and popup and empty lists unless the format asks for defaults.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PaywallDataSerializer : GeneratedSerializer<PaywallData> {
    /**
     * Five optional elements are declared, and their order here fixes the indices 0 to 4 that
     * every method below relies on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.PaywallData", this, 5).apply {
        addElement("page_config", true)
        addElement("header", true)
        addElement("widgets", true)
        addElement("footer", true)
        addElement("popup", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! throws if an entry is null; entries 0 and 4 are never read from this array
        // because page config and popup use their own serializers.
        val childSerializers = PaywallData.childSerializers
        return arrayOf(
            PageConfigSerializer.nullable,
            childSerializers[1]!!.value as KSerializer<*>,
            childSerializers[2]!!.value as KSerializer<*>,
            childSerializers[3]!!.value as KSerializer<*>,
            PaywallPopupSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PaywallData {
        val serialDescriptor = descriptor

        val composite = decoder.beginStructure(serialDescriptor)
        val childSerializers = PaywallData.childSerializers

        // bit set of the fields that were present in the input
        var mask = 0
        var pageConfig: PageConfig? = null
        // The lists are typed List<*> because their element types come from the childSerializers
        // entries through unchecked casts.
        var header: List<*>? = null
        var widgets: List<*>? = null
        var footer: List<*>? = null
        var popup: PaywallPopup? = null
        var reading = 1
        while (reading != 0) {
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> reading = 0
                0 -> {
                    mask = mask or 1
                    pageConfig = composite.decodeNullableSerializableElement(serialDescriptor, 0, PageConfigSerializer, pageConfig)
                }
                1 -> {
                    mask = mask or 2
                    // Unlike page config and popup, the lists use decodeSerializableElement with a
                    // serializer that is not wrapped as nullable, so each list is expected as a
                    // value rather than null.
                    header = composite.decodeSerializableElement(serialDescriptor, 1, childSerializers[1]!!.value as DeserializationStrategy<List<*>>, header)
                }
                2 -> {
                    mask = mask or 4
                    widgets = composite.decodeSerializableElement(serialDescriptor, 2, childSerializers[2]!!.value as DeserializationStrategy<List<*>>, widgets)
                }
                3 -> {
                    mask = mask or 8
                    footer = composite.decodeSerializableElement(serialDescriptor, 3, childSerializers[3]!!.value as DeserializationStrategy<List<*>>, footer)
                }
                4 -> {
                    mask = mask or 16
                    popup = composite.decodeNullableSerializableElement(serialDescriptor, 4, PaywallPopupSerializer, popup)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        // Example: input holding only "widgets" and "popup" gives mask 4 or 16 = 20, and header,
        // footer and pageConfig stay null here while the mask tells the constructor they were
        // absent.
        return PaywallData(mask, pageConfig, header, widgets, footer, popup)
    }

    override fun serialize(encoder: Encoder, value: PaywallData) {
        val serialDescriptor = descriptor

        val composite = encoder.beginStructure(serialDescriptor)
        val childSerializers = PaywallData.childSerializers
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.pageConfig != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, PageConfigSerializer, value.pageConfig)
        }
        // The != check uses List equality, so any empty list is skipped, not just one particular
        // instance, while a list with one entry is written.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.header != emptyList<Any>()) {
            composite.encodeSerializableElement(serialDescriptor, 1, childSerializers[1]!!.value as SerializationStrategy<List<*>>, value.header)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.widgets != emptyList<Any>()) {
            composite.encodeSerializableElement(serialDescriptor, 2, childSerializers[2]!!.value as SerializationStrategy<List<*>>, value.widgets)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.footer != emptyList<Any>()) {
            composite.encodeSerializableElement(serialDescriptor, 3, childSerializers[3]!!.value as SerializationStrategy<List<*>>, value.footer)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || value.popup != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, PaywallPopupSerializer, value.popup)
        }
        composite.endStructure(serialDescriptor)
    }
}
