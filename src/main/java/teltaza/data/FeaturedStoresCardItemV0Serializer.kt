/*
 * Reads and writes FeaturedStoresCardItemV0 as a structure of nine optional, nullable elements:
 * two strings, five objects handled by their own serializers, and two maps. The order of the
 * addElement calls in init fixes each index, and childSerializers, deserialize and serialize must
 * all agree on those indices. The serializers for the maps at indices 7 and 8 are not built here;
 * they come from FeaturedStoresCardItemV0.lazySerializers, which each method reads at the start of
 * its call. Decoding collects the values plus a presence mask and passes both to the constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import paywall.model.HeaderTitleWidgetV0Serializer
import paywall.model.GenericMediaWidgetV0Serializer
import paywall.model.FooterV0Serializer
import paywall.model.SkuSelectionSerializer
import paywall.model.FooterWidgetV0
import paywall.model.Header
import paywall.model.GenericMediaWidgetV0
import paywall.model.SkuSelection2
import app.components.InsetsComponent
import app.components.InsetsComponentSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object FeaturedStoresCardItemV0Serializer : GeneratedSerializer<FeaturedStoresCardItemV0> {
    /**
     * Assigned once in init from a descriptor that holds this object. All nine elements are marked
     * optional, so any key may be missing from the input.
     */
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.FeaturedStoresCardItemV0", this, 9)
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("background_color", true)
        serialDescriptor.addElement("inset", true)
        serialDescriptor.addElement("header", true)
        serialDescriptor.addElement("media", true)
        serialDescriptor.addElement("sku_selection", true)
        serialDescriptor.addElement("footer", true)
        serialDescriptor.addElement("event_params", true)
        serialDescriptor.addElement("meta_data", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers: Array<Lazy<KSerializer<*>>> = FeaturedStoresCardItemV0.lazySerializers
        val stringSerializer: KSerializer<String> = String.serializer()
        // Entries follow element indices 0 to 8 from init. The last two call value on their Lazy,
        // which builds those serializers on first use. They are then cast to KSerializer<Any> so
        // that nullable can wrap them.
        return arrayOf<KSerializer<*>>(
            stringSerializer.nullable,
            stringSerializer.nullable,
            InsetsComponentSerializer.nullable,
            HeaderTitleWidgetV0Serializer.nullable,
            GenericMediaWidgetV0Serializer.nullable,
            SkuSelectionSerializer.nullable,
            FooterV0Serializer.nullable,
            (lazySerializers[7].value as KSerializer<Any>).nullable,
            (lazySerializers[8].value as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): FeaturedStoresCardItemV0 {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers: Array<Lazy<KSerializer<*>>> = FeaturedStoresCardItemV0.lazySerializers
        // One bit per element that was present in the input
        var idx: Int = 0
        var cardId: String? = null
        var backgroundColor: String? = null
        var inset: InsetsComponent? = null
        var header: Header? = null
        var media: GenericMediaWidgetV0? = null
        var skuSelection: SkuSelection2? = null
        var footer: FooterWidgetV0? = null
        var eventParams: Map<String, String>? = null
        var metaData: Map<String, String>? = null
        var reading: Boolean = true
        while (reading) {
            // The loop runs until DECODE_DONE (-1). Any index outside 0 to 8 throws
            // UnknownFieldException.
            val nextField: Int = compositeDecoder.decodeElementIndex(descriptor)
            when (nextField) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // Each branch stores the decoded value, which may be null, and sets the bit
                    // for its index. A present null is therefore still marked as seen.
                    cardId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), cardId)
                    idx = idx or (1 shl 0)
                }
                1 -> {
                    backgroundColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), backgroundColor)
                    idx = idx or (1 shl 1)
                }
                2 -> {
                    // Object elements go through their own serializers. A null in the input yields
                    // null here without the object being read.
                    inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, InsetsComponentSerializer, inset)
                    idx = idx or (1 shl 2)
                }
                3 -> {
                    header = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, HeaderTitleWidgetV0Serializer, header)
                    idx = idx or (1 shl 3)
                }
                4 -> {
                    media = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, GenericMediaWidgetV0Serializer, media)
                    idx = idx or (1 shl 4)
                }
                5 -> {
                    skuSelection = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, SkuSelectionSerializer, skuSelection)
                    idx = idx or (1 shl 5)
                }
                6 -> {
                    footer = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, FooterV0Serializer, footer)
                    idx = idx or (1 shl 6)
                }
                7 -> {
                    // This branch uses the map serializer taken from the lazy array at the top of
                    // this call, cast to a map from strings to strings for decoding.
                    eventParams = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, lazySerializers[7].value as DeserializationStrategy<Map<String, String>?>, eventParams)
                    idx = idx or (1 shl 7)
                }
                8 -> {
                    metaData = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, lazySerializers[8].value as DeserializationStrategy<Map<String, String>?>, metaData)
                    idx = idx or (1 shl 8)
                }
                else -> throw UnknownFieldException(nextField)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input with only id and footer gives idx = 1 or 64 = 65. The other seven values
        // stay null, and the constructor receives them together with that mask.
        return FeaturedStoresCardItemV0(idx, cardId, backgroundColor, inset, header, media, skuSelection, footer, eventParams, metaData)
    }

    override fun serialize(encoder: Encoder, value: FeaturedStoresCardItemV0) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Read here so that elements 7 and 8 are written with the same serializers that
        // childSerializers reports.
        val lazySerializers: Array<Lazy<KSerializer<*>>> = FeaturedStoresCardItemV0.lazySerializers
        val cardId: String? = value.id
        // Every element follows the same rule: it is written when the encoder asks for defaults or
        // when the value is non-null. Otherwise null fields are left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || cardId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), cardId)
        }
        val backgroundColor: String? = value.backgroundColor
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || backgroundColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), backgroundColor)
        }
        val inset: InsetsComponent? = value.inset
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || inset != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, InsetsComponentSerializer, inset)
        }
        val header: Header? = value.header
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || header != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, HeaderTitleWidgetV0Serializer, header)
        }
        val media: GenericMediaWidgetV0? = value.media
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || media != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, GenericMediaWidgetV0Serializer, media)
        }
        val skuSelection: SkuSelection2? = value.skuSelection
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || skuSelection != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, SkuSelectionSerializer, skuSelection)
        }
        val footer: FooterWidgetV0? = value.footer
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || footer != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, FooterV0Serializer, footer)
        }
        val eventParams: Map<String?, Any?>? = value.eventParams
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || eventParams != null) {
            // The value is written through entry 7 of the lazy array, cast to this map type.
            // deserialize reads the same entry for this index.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, lazySerializers[7].value as SerializationStrategy<Map<String?, Any?>>, eventParams)
        }
        val metaData: Map<String?, Any?>? = value.metaData
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || metaData != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, lazySerializers[8].value as SerializationStrategy<Map<String?, Any?>>, metaData)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
