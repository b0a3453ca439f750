/*
 * Reads and writes TeltazaServicesData, a structure of six optional elements: a card list, a page
 * config, header, widget and footer lists, and a popup. Decoding loops over the indices the
 * decoder reports, keeps the latest value for each, sets one bit per element in fb, and passes the
 * mask and the values to the model constructor. Encoding writes cards only when non-empty and
 * every other element only when non-null, unless the format encodes defaults. The list serializers
 * come from the model's childSerializers; page config and popup use serializers from
 * paywall.model.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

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
import paywall.model.PageConfig
import paywall.model.PageConfigSerializer
import paywall.model.PaywallPopup
import paywall.model.PaywallPopupSerializer

/**
 * Serializer for TeltazaServicesData with six optional elements; indices, childSerializers and
 * the when branches must stay in the same order.
 */
@OptIn(InternalSerializationApi::class)
object TeltazaServicesDataSerializer : GeneratedSerializer<TeltazaServicesData> {
    /**
     * The element names here are the keys read and written, such as page_config for pageConfig.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaServicesData", this, 6).apply {
        addElement("cards", true)
        addElement("page_config", true)
        addElement("header", true)
        addElement("widgets", true)
        addElement("footer", true)
        addElement("popup", true)
    }

    /**
     * Elements 2 to 4 are cast to KSerializer<Any> so that .nullable can wrap them, letting
     * header, widgets and footer hold null; cards at index 0 stays non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TeltazaServicesData.childSerializers[0].value, PageConfigSerializer.nullable, (TeltazaServicesData.childSerializers[2].value as KSerializer<Any>).nullable, (TeltazaServicesData.childSerializers[3].value as KSerializer<Any>).nullable, (TeltazaServicesData.childSerializers[4].value as KSerializer<Any>).nullable, PaywallPopupSerializer.nullable)

    override fun deserialize(decoder: Decoder): TeltazaServicesData {
        val c = decoder.beginStructure(descriptor)
        // Bits 1, 2, 4, 8, 16 and 32 track cards through popup, so input with cards, widgets and
        // popup gives 1 + 8 + 32 = 41.
        var fb = 0
        var p0: List<*>? = null
        var p1: PageConfig? = null
        var p2: List<*>? = null
        var p3: List<*>? = null
        var p4: List<*>? = null
        var p5: PaywallPopup? = null
        var s = true
        while (s) {
            when (val i = c.decodeElementIndex(descriptor)) {
                -1 -> s = false
                0 -> { p0 = c.decodeSerializableElement(descriptor, 0, TeltazaServicesData.childSerializers[0].value as DeserializationStrategy<List<*>>, p0); fb = fb or 1 }
                1 -> { p1 = c.decodeNullableSerializableElement(descriptor, 1, PageConfigSerializer, p1); fb = fb or 2 }
                // The nullable decode stores an explicit null for header instead of failing, in
                // line with its nullable child serializer.
                2 -> { p2 = c.decodeNullableSerializableElement(descriptor, 2, TeltazaServicesData.childSerializers[2].value as DeserializationStrategy<List<*>?>, p2); fb = fb or 4 }
                3 -> { p3 = c.decodeNullableSerializableElement(descriptor, 3, TeltazaServicesData.childSerializers[3].value as DeserializationStrategy<List<*>?>, p3); fb = fb or 8 }
                4 -> { p4 = c.decodeNullableSerializableElement(descriptor, 4, TeltazaServicesData.childSerializers[4].value as DeserializationStrategy<List<*>?>, p4); fb = fb or 16 }
                5 -> { p5 = c.decodeNullableSerializableElement(descriptor, 5, PaywallPopupSerializer, p5); fb = fb or 32 }
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(descriptor)
        // The mask goes first, ahead of the values in descriptor order.
        return TeltazaServicesData(fb, p0, p1, p2, p3, p4, p5)
    }

    override fun serialize(encoder: Encoder, value: TeltazaServicesData) {
        val c = encoder.beginStructure(descriptor)
        // cards follows the empty-list rule, so an empty card list is not written.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.cards != emptyList<Any?>()) {
        c.encodeSerializableElement(descriptor, 0, TeltazaServicesData.childSerializers[0].value as SerializationStrategy<List<*>>, value.cards) }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.pageConfig != null) {
        c.encodeNullableSerializableElement(descriptor, 1, PageConfigSerializer, value.pageConfig) }
        // header is checked against null, not emptiness, so an empty header list is still written.
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.header != null) {
        c.encodeNullableSerializableElement(descriptor, 2, TeltazaServicesData.childSerializers[2].value as SerializationStrategy<List<*>>, value.header) }
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.widgets != null) {
        c.encodeNullableSerializableElement(descriptor, 3, TeltazaServicesData.childSerializers[3].value as SerializationStrategy<List<*>>, value.widgets) }
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.footer != null) {
        c.encodeNullableSerializableElement(descriptor, 4, TeltazaServicesData.childSerializers[4].value as SerializationStrategy<List<*>>, value.footer) }
        // popup is left out when it is null, unless defaults are encoded.
        if (c.shouldEncodeElementDefault(descriptor, 5) || value.popup != null) {
        c.encodeNullableSerializableElement(descriptor, 5, PaywallPopupSerializer, value.popup) }
        c.endStructure(descriptor)
    }
}
