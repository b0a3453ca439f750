/*
 * Converts SkuBottomSheetData to and from a structured format by hand, using one fixed table of
 * fifteen indexed elements. The descriptor gives each index its serial name and says whether it
 * may be omitted. childSerializers lists the serializer for each index in the same order, and
 * serialize and deserialize address elements by those indices. Decoding records which indices were
 * read in an Int bitmask and passes it to the constructor with the raw values. Adding, removing or
 * reordering an element means changing all four places together.
 */
package teltaza.data

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The descriptor receives this object so it can fetch element serializers from childSerializers.
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are internal serialization API, hence
 * the opt-in.
 */
@OptIn(InternalSerializationApi::class)
object SkuBottomSheetDataSerializer :
    GeneratedSerializer<SkuBottomSheetData> {

    /**
     * The count of 15 must match the addElement calls below. The position of each call is the
     * index used in serialize, in deserialize and for the mask bit.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.teltaza.data.SkuBottomSheetData",
            this,
            15
        ).apply {
            addElement("media", true)
            addElement("category_tag", true)
            addElement("delivery_info", true)
            addElement("frequency", true)
            // Added as not optional, unlike most elements; price at index 8 is the only other one.
            addElement("title", false)
            addElement("subtitle", true)
            addElement("offerings_label", true)
            addElement("items", true)
            addElement("price", false)
            addElement("slash_price", true)
            addElement("discount_text", true)
            addElement("cta", true)
            addElement("deliverable", true)
            addElement("batch_size", true)
            addElement("size_limit_message", true)
        }

    /**
     * Order is positional: entry i serializes element i. Nullability here must match serialize and
     * deserialize; for example, entry 7 is a non-null list and entry 12 a plain Boolean.
     */
    override fun childSerializers() = listOf<KSerializer<*>>(
        BannerItem.serializer().nullable,
        StoreTagData.serializer().nullable,
        StoreTagData.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        ListSerializer(PricedItem.serializer()),
        String.serializer(),
        String.serializer().nullable,
        DiscountTag.serializer().nullable,
        CtaComponent.serializer().nullable,
        Boolean.serializer(),
        Int.serializer().nullable,
        String.serializer().nullable,
    ).toTypedArray()

    /**
     * Optional elements are written only when they differ from their defaults, or when the
     * format's shouldEncodeElementDefault asks for defaults too. With defaults off, a value with
     * null media and an empty items list emits neither key.
     */
    override fun serialize(
        encoder: Encoder,
        value: SkuBottomSheetData
    ) = encoder.encodeStructure(descriptor) {

        if (shouldEncodeElementDefault(descriptor, 0) || value.media != null)
            encodeNullableSerializableElement(descriptor, 0, BannerItem.serializer(), value.media)

        if (shouldEncodeElementDefault(descriptor, 1) || value.categoryTag != null)
            encodeNullableSerializableElement(descriptor, 1, StoreTagData.serializer(), value.categoryTag)

        if (shouldEncodeElementDefault(descriptor, 2) || value.deliveryInfo != null)
            encodeNullableSerializableElement(descriptor, 2, StoreTagData.serializer(), value.deliveryInfo)

        if (shouldEncodeElementDefault(descriptor, 3) || value.frequency != null)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.frequency)

        // Title and price are required, so they are written unconditionally.
        encodeStringElement(descriptor, 4, value.title)

        if (shouldEncodeElementDefault(descriptor, 5) || value.subtitle != null)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.subtitle)

        if (shouldEncodeElementDefault(descriptor, 6) || value.offeringsLabel != null)
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.offeringsLabel)

        // This is a list equality check, so any empty list counts as the default and is skipped,
        // not only one particular instance.
        if (shouldEncodeElementDefault(descriptor, 7) || value.items != emptyList<PricedItem>())
            encodeSerializableElement(descriptor, 7, ListSerializer(PricedItem.serializer()), value.items)

        encodeStringElement(descriptor, 8, value.price)

        if (shouldEncodeElementDefault(descriptor, 9) || value.slashPrice != null)
            encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.slashPrice)

        if (shouldEncodeElementDefault(descriptor, 10) || value.discountTag != null)
            encodeNullableSerializableElement(descriptor, 10, DiscountTag.serializer(), value.discountTag)

        if (shouldEncodeElementDefault(descriptor, 11) || value.cta != null)
            encodeNullableSerializableElement(descriptor, 11, CtaComponent.serializer(), value.cta)

        // The Boolean default is false, so with defaults off only true is written. A false
        // deliverable is omitted and decodes back to false.
        if (shouldEncodeElementDefault(descriptor, 12) || value.deliverable)
            encodeBooleanElement(descriptor, 12, value.deliverable)

        if (shouldEncodeElementDefault(descriptor, 13) || value.batchSize != null)
            encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.batchSize)

        if (shouldEncodeElementDefault(descriptor, 14) || value.sizeLimitMessage != null)
            encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.sizeLimitMessage)
    }

    /**
     * Reads elements in whatever order the format reports them until DECODE_DONE, so keys need not
     * follow descriptor order.
     */
    override fun deserialize(decoder: Decoder): SkuBottomSheetData =
        decoder.decodeStructure(descriptor) {

            // Bit i is set when element i was read, even if its value was null. Reading only title
            // and price gives (1 shl 4) or (1 shl 8) = 16 + 256 = 272; reading all fifteen gives
            // 32767.
            var mask = 0
            var media: BannerItem? = null
            var categoryTag: StoreTagData? = null
            var deliveryInfo: StoreTagData? = null
            var frequency: String? = null
            // Title, items and price start as null and stay null if their keys are absent. They
            // reach the constructor that way, with their bits clear in mask.
            var title: String? = null
            var subtitle: String? = null
            var offeringsLabel: String? = null
            var items: List<PricedItem>? = null
            var price: String? = null
            var slashPrice: String? = null
            var discountTag: DiscountTag? = null
            var cta: CtaComponent? = null
            // Starts at false, matching the default that serialize leaves out.
            var deliverable = false
            var batchSize: Int? = null
            var sizeLimitMessage: String? = null

            while (true) {
                // An index outside 0..14 ends decoding with UnknownFieldException.
                val idx = decodeElementIndex(descriptor)
                if (idx == CompositeDecoder.DECODE_DONE) break

                when (idx) {

                    0 -> {
                        // The current value is passed as the previous value, so a key seen twice
                        // is decoded with the earlier result available.
                        media =
                            decodeNullableSerializableElement(descriptor, 0, BannerItem.serializer(), media)
                        mask = mask or (1 shl 0)
                    }

                    1 -> {
                        categoryTag =
                            decodeNullableSerializableElement(descriptor, 1, StoreTagData.serializer(), categoryTag)
                        mask = mask or (1 shl 1)
                    }

                    2 -> {
                        deliveryInfo =
                            decodeNullableSerializableElement(descriptor, 2, StoreTagData.serializer(), deliveryInfo)
                        mask = mask or (1 shl 2)
                    }

                    3 -> {
                        frequency =
                            decodeNullableSerializableElement(descriptor, 3, String.serializer(), frequency)
                        mask = mask or (1 shl 3)
                    }

                    4 -> {
                        // Required strings use the plain string decoder, so an explicit null here
                        // is not accepted the way it is for nullable elements.
                        title = decodeStringElement(descriptor, 4)
                        mask = mask or (1 shl 4)
                    }

                    5 -> {
                        subtitle =
                            decodeNullableSerializableElement(descriptor, 5, String.serializer(), subtitle)
                        mask = mask or (1 shl 5)
                    }

                    6 -> {
                        offeringsLabel =
                            decodeNullableSerializableElement(descriptor, 6, String.serializer(), offeringsLabel)
                        mask = mask or (1 shl 6)
                    }

                    7 -> {
                        items = decodeSerializableElement(
                            descriptor,
                            7,
                            ListSerializer(PricedItem.serializer()),
                            items
                        )
                        mask = mask or (1 shl 7)
                    }

                    8 -> {
                        price = decodeStringElement(descriptor, 8)
                        mask = mask or (1 shl 8)
                    }

                    9 -> {
                        slashPrice =
                            decodeNullableSerializableElement(descriptor, 9, String.serializer(), slashPrice)
                        mask = mask or (1 shl 9)
                    }

                    10 -> {
                        discountTag =
                            decodeNullableSerializableElement(descriptor, 10, DiscountTag.serializer(), discountTag)
                        mask = mask or (1 shl 10)
                    }

                    11 -> {
                        cta =
                            decodeNullableSerializableElement(descriptor, 11, CtaComponent.serializer(), cta)
                        mask = mask or (1 shl 11)
                    }

                    12 -> {
                        deliverable = decodeBooleanElement(descriptor, 12)
                        mask = mask or (1 shl 12)
                    }

                    13 -> {
                        batchSize =
                            decodeNullableSerializableElement(descriptor, 13, Int.serializer(), batchSize)
                        mask = mask or (1 shl 13)
                    }

                    14 -> {
                        sizeLimitMessage =
                            decodeNullableSerializableElement(descriptor, 14, String.serializer(), sizeLimitMessage)
                        mask = mask or (1 shl 14)
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }

            // Every local is passed through as read, including nulls for missing title, items or
            // price, with mask supplied as seen1 alongside them.
            SkuBottomSheetData(
                seen1 = mask,
                media = media,
                categoryTag = categoryTag,
                deliveryInfo = deliveryInfo,
                frequency = frequency,
                title = title,
                subtitle = subtitle,
                offeringsLabel = offeringsLabel,
                items = items,
                price = price,
                slashPrice = slashPrice,
                discountTag = discountTag,
                cta = cta,
                deliverable = deliverable,
                batchSize = batchSize,
                sizeLimitMessage = sizeLimitMessage
            )
        }
}
