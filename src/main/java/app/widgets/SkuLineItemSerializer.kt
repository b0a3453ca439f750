/*
 * Converts `SkuLineItem` to and from kotlinx.serialization formats by hand, mapping its 23
 * properties onto element indices 0 to 22. The descriptor fixes those indices and their wire
 * names, and `serialize`, `childSerializers` and `deserialize` all address elements by the same
 * numbers, so the four lists must stay in the same order. Writing emits the required elements
 * every time and each optional one only when it differs from its default or the format asks for
 * defaults. Reading accepts elements in any order, records each one seen as a bit in an `Int`
 * mask, and hands the mask with all values to a `SkuLineItem` constructor. The list serializer for
 * `items` at index 16 is read from `SkuLineItem.childSerializers`, and that same serializer is
 * used on both paths.
 */
package app.widgets

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.MediaSerializer as BannerItemSerializer
import app.navigation2.CtaComponent
import app.navigation2.CtaComponentSerializer
import teltaza.data.DiscountTag
import teltaza.data.DiscountTagSerializer
import teltaza.data.StoreTagData
import teltaza.data.StoreTagDataSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

@OptIn(InternalSerializationApi::class)
object SkuLineItemSerializer : GeneratedSerializer<SkuLineItem> {
    /**
     * The count 23 must equal the number of `addElement` calls. Each call's position becomes that
     * element's index everywhere below.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.widgets.SkuLineItem", this, 23) {
            init {
                // Only `id`, `title`, `price` and `amount` (indices 0, 1, 2 and 5) are marked
                // non-optional; every other element may be absent from the input.
                addElement("id", isOptional = false)
                addElement("title", isOptional = false)
                addElement("price", isOptional = false)
                addElement("quantity", isOptional = true)
                // Several wire names differ from the property they fill: "s_id" feeds `sId`,
                // "discount_text" feeds `discountTag`, "bs_media" feeds `bottomsSheetMedia` and
                // "temple_data" feeds `templeData`.
                addElement("s_id", isOptional = true)
                addElement("amount", isOptional = false)
                addElement("base_amount", isOptional = true)
                addElement("currency", isOptional = true)
                addElement("cta", isOptional = true)
                addElement("slash_price", isOptional = true)
                addElement("discount_text", isOptional = true)
                addElement("subtitle", isOptional = true)
                addElement("batch_size", isOptional = true)
                addElement("size_limit_message", isOptional = true)
                addElement("bs_media", isOptional = true)
                addElement("offerings_label", isOptional = true)
                addElement("items", isOptional = true)
                addElement("delivery_info", isOptional = true)
                addElement("frequency", isOptional = true)
                addElement("deliverable", isOptional = true)
                addElement("top_label", isOptional = true)
                addElement("temple_data", isOptional = true)
                addElement("category_tag", isOptional = true)
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: SkuLineItem
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Only slot 16 of this cached array is read here, to get the serializer for `items`.
        val cached = SkuLineItem.childSerializers
        // The three required strings are written unconditionally, as is `amount` below.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.title)
        output.encodeStringElement(serialDesc, 2, value.price)
        // Zero is treated as the default here. With quantity 0 and a format that skips defaults,
        // the element is left out; with quantity 3 it is written.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.quantity != 0) output.encodeIntElement(serialDesc, 3, value.quantity)
        // Each nullable property follows the same rule: a null value is omitted unless the format
        // requests defaults, in which case an explicit null is written.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.sId != null) output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, value.sId)
        output.encodeDoubleElement(serialDesc, 5, value.amount)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.baseAmount != null) output.encodeNullableSerializableElement(serialDesc, 6, DoubleSerializer, value.baseAmount)
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.currency != null) output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer, value.currency)
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.cta != null) output.encodeNullableSerializableElement(serialDesc, 8, CtaComponentSerializer, value.cta)
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.slashPrice != null) output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer, value.slashPrice)
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.discountTag != null) output.encodeNullableSerializableElement(serialDesc, 10, DiscountTagSerializer, value.discountTag)
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.subtitle != null) output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer, value.subtitle)
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.batchSize != null) output.encodeNullableSerializableElement(serialDesc, 12, IntSerializer, value.batchSize)
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.sizeLimitMessage != null) output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer, value.sizeLimitMessage)
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.bottomsSheetMedia != null) output.encodeNullableSerializableElement(serialDesc, 14, BannerItemSerializer, value.bottomsSheetMedia)
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.offeringsLabel != null) output.encodeNullableSerializableElement(serialDesc, 15, StringSerializer, value.offeringsLabel)
        // The comparison is by list equality, so any empty list counts as the default and is
        // omitted. The serializer comes from cache slot 16 and is cast to a raw list type to
        // accept `value.items`.
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.items != emptyList<Any?>()) output.encodeSerializableElement(serialDesc, 16, cached[16]!!.value as KSerializer<List<*>>, value.items)
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.deliveryInfo != null) output.encodeNullableSerializableElement(serialDesc, 17, StoreTagDataSerializer, value.deliveryInfo)
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.frequency != null) output.encodeNullableSerializableElement(serialDesc, 18, StringSerializer, value.frequency)
        // `deliverable` is written only when true, unless defaults are requested, because false is
        // treated as its default.
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.deliverable) output.encodeBooleanElement(serialDesc, 19, value.deliverable)
        // `topLabel` uses `TagSerializer`, while both `deliveryInfo` and `categoryTag` share
        // `StoreTagDataSerializer`.
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.topLabel != null) output.encodeNullableSerializableElement(serialDesc, 20, TagSerializer, value.topLabel)
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.templeData != null) output.encodeNullableSerializableElement(serialDesc, 21, StringSerializer, value.templeData)
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.categoryTag != null) output.encodeNullableSerializableElement(serialDesc, 22, StoreTagDataSerializer, value.categoryTag)
        output.endStructure(serialDesc)
    }

    /**
     * Returns one serializer per element in descriptor order. Nullable properties get the
     * `.nullable` wrapper, and index 16 reuses the cached list serializer so it matches the one
     * `serialize` and `deserialize` use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val cached = SkuLineItem.childSerializers
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer.nullable,
            DoubleSerializer,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            CtaComponentSerializer.nullable,
            StringSerializer.nullable,
            DiscountTagSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            BannerItemSerializer.nullable,
            StringSerializer.nullable,
            cached[16]!!.value,
            StoreTagDataSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer,
            TagSerializer.nullable,
            StringSerializer.nullable,
            StoreTagDataSerializer.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SkuLineItem {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        val cached = SkuLineItem.childSerializers
        // one bit per decoded element; the constructor checks required ones and fills defaults
        var bitMask0 = 0
        // Required elements start as null locals even though their properties are non-null. This
        // lets a missing element stay representable until the mask is checked.
        var id = null as String?
        var title = null as String?
        var price = null as String?
        var quantity = 0
        var sId = null as String?
        var amount = 0.0
        var baseAmount = null as Double?
        var currency = null as String?
        var cta = null as CtaComponent?
        var slashPrice = null as String?
        var discountTag = null as DiscountTag?
        var subtitle = null as String?
        var batchSize = null as Int?
        var sizeLimitMessage = null as String?
        var bottomsSheetMedia = null as BannerItem?
        var offeringsLabel = null as String?
        // element type is whatever the cached list serializer produces
        var items = null as List<Nothing>?
        var deliveryInfo = null as StoreTagData?
        var frequency = null as String?
        var deliverable = false
        var topLabel = null as Tag?
        var templeData = null as String?
        var categoryTag = null as StoreTagData?
        var done = false
        // Input order is free: the loop runs until `decodeElementIndex` returns -1, the
        // end-of-structure signal. An index outside 0 to 22 throws `UnknownFieldException`.
        while (!done) {
            // If the same element arrives twice, the later value overwrites the earlier one and
            // sets the same bit again.
            val index = composite.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> {
                    done = true
                }

                0 -> {
                    id = composite.decodeStringElement(serialDesc, 0)
                    // Each bit is 1 shifted left by the element index, so index 0 sets 1, index 1
                    // sets 2, and index 5 sets 32.
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    title = composite.decodeStringElement(serialDesc, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    price = composite.decodeStringElement(serialDesc, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    quantity = composite.decodeIntElement(serialDesc, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    // The value read so far is passed as the previous value, which the decoder may
                    // use when this element appears again.
                    sId = composite.decodeNullableSerializableElement(
                        serialDesc,
                        4,
                        StringSerializer,
                        sId
                    )
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    amount = composite.decodeDoubleElement(serialDesc, 5)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    baseAmount = composite.decodeNullableSerializableElement(
                        serialDesc,
                        6,
                        DoubleSerializer,
                        baseAmount
                    )
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    currency = composite.decodeNullableSerializableElement(
                        serialDesc,
                        7,
                        StringSerializer,
                        currency
                    )
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    cta = composite.decodeNullableSerializableElement(
                        serialDesc,
                        8,
                        CtaComponentSerializer,
                        cta
                    )
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    slashPrice = composite.decodeNullableSerializableElement(
                        serialDesc,
                        9,
                        StringSerializer,
                        slashPrice
                    )
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    discountTag = composite.decodeNullableSerializableElement(
                        serialDesc,
                        10,
                        DiscountTagSerializer,
                        discountTag
                    )
                    bitMask0 = bitMask0 or 1024
                }

                11 -> {
                    subtitle = composite.decodeNullableSerializableElement(
                        serialDesc,
                        11,
                        StringSerializer,
                        subtitle
                    )
                    bitMask0 = bitMask0 or 2048
                }

                12 -> {
                    batchSize = composite.decodeNullableSerializableElement(
                        serialDesc,
                        12,
                        IntSerializer,
                        batchSize
                    )
                    bitMask0 = bitMask0 or 4096
                }

                13 -> {
                    sizeLimitMessage = composite.decodeNullableSerializableElement(
                        serialDesc,
                        13,
                        StringSerializer,
                        sizeLimitMessage
                    )
                    bitMask0 = bitMask0 or 8192
                }

                14 -> {
                    bottomsSheetMedia = composite.decodeNullableSerializableElement(
                        serialDesc,
                        14,
                        BannerItemSerializer,
                        bottomsSheetMedia
                    )
                    bitMask0 = bitMask0 or 16384
                }

                15 -> {
                    offeringsLabel = composite.decodeNullableSerializableElement(
                        serialDesc,
                        15,
                        StringSerializer,
                        offeringsLabel
                    )
                    bitMask0 = bitMask0 or 32768
                }

                16 -> {
                    // The cached serializer is cast to `List<Nothing>` only so its result fits the
                    // local's declared type.
                    items = composite.decodeSerializableElement(
                        serialDesc,
                        16,
                        cached[16]!!.value as KSerializer<List<Nothing>>,
                        items
                    )
                    // 65536 is 1 shl 16, following the same index-to-bit rule.
                    bitMask0 = bitMask0 or 65536
                }

                17 -> {
                    deliveryInfo = composite.decodeNullableSerializableElement(
                        serialDesc,
                        17,
                        StoreTagDataSerializer,
                        deliveryInfo
                    )
                    bitMask0 = bitMask0 or 131072
                }

                18 -> {
                    frequency = composite.decodeNullableSerializableElement(
                        serialDesc,
                        18,
                        StringSerializer,
                        frequency
                    )
                    bitMask0 = bitMask0 or 262144
                }

                19 -> {
                    deliverable = composite.decodeBooleanElement(serialDesc, 19)
                    bitMask0 = bitMask0 or 524288
                }

                20 -> {
                    topLabel = composite.decodeNullableSerializableElement(
                        serialDesc,
                        20,
                        TagSerializer,
                        topLabel
                    )
                    bitMask0 = bitMask0 or 1048576
                }

                21 -> {
                    templeData = composite.decodeNullableSerializableElement(
                        serialDesc,
                        21,
                        StringSerializer,
                        templeData
                    )
                    bitMask0 = bitMask0 or 2097152
                }

                22 -> {
                    categoryTag = composite.decodeNullableSerializableElement(
                        serialDesc,
                        22,
                        StoreTagDataSerializer,
                        categoryTag
                    )
                    // 4194304 is 1 shl 22, the highest bit in use, so all 23 elements fit in the
                    // one `Int` mask.
                    bitMask0 = bitMask0 or 4194304
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the object is built, so a decoder that checks for
        // leftover input can fail before construction.
        composite.endStructure(serialDesc)
        // For input carrying only `id`, `title`, `price` and `amount`, the mask is 1 + 2 + 4 + 32
        // = 39, and every other argument is still its starting value from above.
        return SkuLineItem(
            bitMask0,
            id,
            title,
            price,
            quantity,
            sId,
            amount,
            baseAmount,
            currency,
            cta,
            slashPrice,
            discountTag,
            subtitle,
            batchSize,
            sizeLimitMessage,
            bottomsSheetMedia,
            offeringsLabel,
            items,
            deliveryInfo,
            frequency,
            deliverable,
            topLabel,
            templeData,
            categoryTag
        )
    }
}
