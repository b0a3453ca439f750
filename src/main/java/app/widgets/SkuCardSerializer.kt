/*
 * Converts SkuCardWidget to and from any kotlinx.serialization format as a structure of 33 indexed
 * elements named sku_card. The descriptor fixes each element's index, name and optionality.
 * childSerializers lists the serializer for each index in that same order, and deserialize and
 * serialize work through those same indices. Decoding gathers each element into a local, records
 * its arrival in two bit masks, and hands masks and values to the SkuCardWidget constructor.
 * Elements 24, 30 and 32 take their serializers from SkuCardWidget.lazyDelegates in all three
 * methods, so those positions must stay in step.
 */
package app.widgets

import teltaza.data.DiscountTag
import teltaza.data.DiscountTagSerializer
import teltaza.data.StoreTagData
import teltaza.data.StoreTagDataSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.navigation2.MediaComponent as BannerItem
import ui2.BannerItemSerializer
import app.navigation2.CtaComponent
import ui2.CtaComponentSerializer

/**
 * Singleton implementing GeneratedSerializer, so besides descriptor, serialize and deserialize it
 * also exposes childSerializers; the one object serves every SkuCardWidget.
 */
object SkuCardSerializer : GeneratedSerializer<SkuCardWidget> {
    /**
     * Element indices come from the order of the addElement calls below, starting at 0, and the 33
     * passed here must equal the number of those calls; this serializer is passed as the
     * descriptor's owner.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "sku_card",
        this,
        33,
    ).apply {
        // The second argument marks an element optional; only title, price and amount (indices 2,
        // 6 and 14) pass false, so decoded input lacking one of them leaves its bit clear in
        // bitMask1.
        addElement("media", true)
        addElement("category_tag", true)
        addElement("title", false)
        addElement("subtitle", true)
        addElement("see_more_label", true)
        addElement("frequency", true)
        addElement("price", false)
        addElement("base_price", true)
        addElement("currency", true)
        addElement("slash_price", true)
        addElement("discount_text", true)
        addElement("offerings_data", true)
        addElement("popular_tag", true)
        addElement("cta", true)
        addElement("amount", false)
        addElement("base_amount", true)
        addElement("sub_type", true)
        addElement("item_type", true)
        addElement("deliverable", true)
        addElement("batch_size", true)
        addElement("size_limit_message", true)
        addElement("s_id", true)
        addElement("id", true)
        // Index 23; serialize leaves it out when the width equals 100 and defaults are not
        // requested.
        addElement("width_percent", true)
        addElement("event_params", true)
        addElement("top_margin", true)
        addElement("visible", true)
        addElement("has_gutter", true)
        addElement("bs_media", true)
        addElement("offerings_label", true)
        // Indices 30 and 32 are the only non-null elements whose serializers come from
        // SkuCardWidget.lazyDelegates rather than a named serializer.
        addElement("items", true)
        addElement("delivery_info", true)
        addElement("properties", true)
    }

    /**
     * Returns one serializer per element in descriptor index order, so position N here must
     * describe the same value as addElement N and branch N in deserialize. Nullable fields get the
     * nullable wrapper; the required fields at 2, 6 and 14, the Booleans at 18, 26 and 27, the
     * Ints at 23 and 25 and the lists at 30 and 32 do not.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions 24, 30 and 32 are fetched from this shared collection by index and read
        // through value, so reordering elements means updating those indices here, in deserialize
        // and in serialize.
        val lazyDelegates = SkuCardWidget.lazyDelegates
        return arrayOf(
            BannerItemSerializer.nullable,
            StoreTagDataSerializer.nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            DiscountTagSerializer.nullable,
            String.serializer().nullable,
            StoreTagDataSerializer.nullable,
            CtaComponentSerializer.nullable,
            Double.serializer(),
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            (lazyDelegates[24].value as KSerializer<Map<String, String>>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            BannerItemSerializer.nullable,
            String.serializer().nullable,
            lazyDelegates[30].value as KSerializer<*>,
            StoreTagDataSerializer.nullable,
            lazyDelegates[32].value as KSerializer<*>,
        )
    }

    /**
     * Reads elements in whatever order the decoder yields them until it reports -1, then builds
     * SkuCardWidget from the collected values plus the two presence masks. An element never seen
     * keeps its local's starting value (null, 0, 0.0 or false) and leaves its bit clear; an
     * element seen twice is decoded again and overwrites the local, and setting its bit a second
     * time changes nothing.
     */
    override fun deserialize(decoder: Decoder): SkuCardWidget {
        val lazyDelegates = SkuCardWidget.lazyDelegates
        // Set only by the -1 branch, which kotlinx.serialization uses to signal that the structure
        // has no more elements.
        var isDone = false
        // Presence bits: bitMask1 covers elements 0..31, bitMask0 covers element 32
        var bitMask0 = 0
        // Bit N stands for element N; for example, reading only elements 0, 2 and 6 gives 0x1 or
        // 0x4 or 0x40 = 0x45.
        var bitMask1 = 0
        var localMedia: BannerItem? = null
        var localCategoryTag: StoreTagData? = null
        var localTitle: String? = null
        var localSubtitle: String? = null
        var localSeeMoreLabel: String? = null
        var localFreq: String? = null
        var localPrice: String? = null
        var localBasePrice: String? = null
        var localCurrency: String? = null
        var localSlashPrice: String? = null
        var localDiscountTagData: DiscountTag? = null
        var localDiscountText: String? = null
        var localOfferingTag: StoreTagData? = null
        var localCta: CtaComponent? = null
        // Non-null element types start with placeholder values so the locals need no null
        // handling; the mask, not these values, records whether the element arrived.
        var localAmt: Double = 0.0
        var localBaseAmt: Double? = null
        var localSubType: String? = null
        var localItemType: String? = null
        var localDeliverable: Boolean = false
        var localBatchSize: Int? = null
        var localSizeLimitMessage: String? = null
        var localSId: String? = null
        var localId: String? = null
        var localWidth: Int = 0
        var localEventParam: Map<String, String>? = null
        var localVisible: Int = 0
        var localHasGutter: Boolean = false
        var localGutterColorRequired: Boolean = false
        var localBsMedia: BannerItem? = null
        var localOfferingLabel: String? = null
        var localFeatures: List<Any>? = null
        var localBsFeatureTag: StoreTagData? = null
        var localItems: List<Any>? = null
        // Must be paired with endStructure after the loop; every decode call inside passes this
        // same descriptor, so indices resolve against its element list.
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (!isDone) {
            // Indices are positions in descriptor, not names; the decoder maps incoming keys to
            // them before they reach this when.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> isDone = true
                0 -> {
                    // The current local is passed as the previous value, which a decoder may use
                    // when the same element appears again; the cast restores the static type lost
                    // by the generic call.
                    localMedia = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        BannerItemSerializer,
                        localMedia
                    ) as BannerItem?
                    bitMask1 = bitMask1 or 0x00000001
                }
                1 -> {
                    localCategoryTag = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StoreTagDataSerializer,
                        localCategoryTag
                    ) as StoreTagData?
                    bitMask1 = bitMask1 or 0x00000002
                }
                2 -> {
                    // Read with decodeStringElement, so this required element has no nullable
                    // path, unlike its optional neighbours.
                    localTitle = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask1 = bitMask1 or 0x00000004
                }
                // Nullable Strings go through decodeNullableSerializableElement with
                // String.serializer(), so an explicit null in the input stores null and still sets
                // the element's bit.
                3 -> {
                    localSubtitle = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        localSubtitle
                    ) as String?
                    bitMask1 = bitMask1 or 0x00000008
                }
                4 -> {
                    localSeeMoreLabel = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        localSeeMoreLabel
                    ) as String?
                    bitMask1 = bitMask1 or 0x00000010
                }
                5 -> {
                    localFreq = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        localFreq
                    ) as String?
                    bitMask1 = bitMask1 or 0x00000020
                }
                6 -> {
                    // Same handling as index 2, for the second required String.
                    localPrice = compositeDecoder.decodeStringElement(descriptor, 6)
                    bitMask1 = bitMask1 or 0x00000040
                }
                7 -> {
                    localBasePrice = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        String.serializer(),
                        localBasePrice
                    ) as String?
                    bitMask1 = bitMask1 or 0x00000080
                }
                8 -> {
                    localCurrency = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        String.serializer(),
                        localCurrency
                    ) as String?
                    bitMask1 = bitMask1 or 0x00000100
                }
                9 -> {
                    localSlashPrice = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        String.serializer(),
                        localSlashPrice
                    ) as String?
                    bitMask1 = bitMask1 or 0x00000200
                }
                10 -> {
                    // Index 10 is decoded with DiscountTagSerializer, matching position 10 of
                    // childSerializers.
                    localDiscountTagData = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        DiscountTagSerializer,
                        localDiscountTagData
                    ) as DiscountTag?
                    bitMask1 = bitMask1 or 0x00000400
                }
                11 -> {
                    localDiscountText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        String.serializer(),
                        localDiscountText
                    ) as String?
                    bitMask1 = bitMask1 or 0x00000800
                }
                12 -> {
                    localOfferingTag = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        StoreTagDataSerializer,
                        localOfferingTag
                    ) as StoreTagData?
                    bitMask1 = bitMask1 or 0x00001000
                }
                13 -> {
                    localCta = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        CtaComponentSerializer,
                        localCta
                    ) as CtaComponent?
                    bitMask1 = bitMask1 or 0x00002000
                }
                14 -> {
                    // Third required element, a primitive Double; if it never arrives, localAmt
                    // stays 0.0 and bit 14 stays clear.
                    localAmt = compositeDecoder.decodeDoubleElement(descriptor, 14)
                    bitMask1 = bitMask1 or 0x00004000
                }
                15 -> {
                    localBaseAmt = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        Double.serializer(),
                        localBaseAmt
                    ) as Double?
                    bitMask1 = bitMask1 or 0x00008000
                }
                16 -> {
                    localSubType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        16,
                        String.serializer(),
                        localSubType
                    ) as String?
                    bitMask1 = bitMask1 or 0x00010000
                }
                17 -> {
                    localItemType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        String.serializer(),
                        localItemType
                    ) as String?
                    bitMask1 = bitMask1 or 0x00020000
                }
                18 -> {
                    // Primitive Boolean; serialize writes index 18 only when it is true or
                    // defaults are requested.
                    localDeliverable = compositeDecoder.decodeBooleanElement(descriptor, 18)
                    bitMask1 = bitMask1 or 0x00040000
                }
                19 -> {
                    localBatchSize = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        19,
                        Int.serializer(),
                        localBatchSize
                    ) as Int?
                    bitMask1 = bitMask1 or 0x00080000
                }
                20 -> {
                    localSizeLimitMessage = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        20,
                        String.serializer(),
                        localSizeLimitMessage
                    ) as String?
                    bitMask1 = bitMask1 or 0x00100000
                }
                21 -> {
                    localSId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        21,
                        String.serializer(),
                        localSId
                    ) as String?
                    bitMask1 = bitMask1 or 0x00200000
                }
                22 -> {
                    localId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        22,
                        String.serializer(),
                        localId
                    ) as String?
                    bitMask1 = bitMask1 or 0x00400000
                }
                23 -> {
                    // If index 23 never arrives, localWidth stays 0 with bit 23 clear, and the
                    // constructor receives both.
                    localWidth = compositeDecoder.decodeIntElement(descriptor, 23)
                    bitMask1 = bitMask1 or 0x00800000
                }
                24 -> {
                    // The serializer at lazyDelegates[24] is cast to a Map<String, String>
                    // serializer; generic casts are unchecked at runtime, so that entry must
                    // really handle this map type.
                    localEventParam = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        24,
                        lazyDelegates[24].value as KSerializer<Map<String, String>>,
                        localEventParam
                    ) as Map<String, String>?
                    bitMask1 = bitMask1 or 0x01000000
                }
                25 -> {
                    // Indices 25, 26 and 27 are primitives read with decodeIntElement and
                    // decodeBooleanElement; their locals start at 0 and false.
                    localVisible = compositeDecoder.decodeIntElement(descriptor, 25)
                    bitMask1 = bitMask1 or 0x02000000
                }
                26 -> {
                    localHasGutter = compositeDecoder.decodeBooleanElement(descriptor, 26)
                    bitMask1 = bitMask1 or 0x04000000
                }
                27 -> {
                    localGutterColorRequired = compositeDecoder.decodeBooleanElement(descriptor, 27)
                    bitMask1 = bitMask1 or 0x08000000
                }
                28 -> {
                    localBsMedia = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        28,
                        BannerItemSerializer,
                        localBsMedia
                    ) as BannerItem?
                    bitMask1 = bitMask1 or 0x10000000
                }
                29 -> {
                    localOfferingLabel = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        29,
                        String.serializer(),
                        localOfferingLabel
                    ) as String?
                    bitMask1 = bitMask1 or 0x20000000
                }
                30 -> {
                    // Decoded with decodeSerializableElement, not the nullable variant, matching
                    // the non-nullable entry at position 30 of childSerializers; the result is
                    // cast to List<Any> and replaces any earlier list.
                    localFeatures = (compositeDecoder.decodeSerializableElement(
                        descriptor,
                        30,
                        lazyDelegates[30].value as KSerializer<List<Any>>,
                        localFeatures
                    ) as List<Any>)
                    // Bit 30 is 0x40000000, the highest bit below the sign bit.
                    bitMask1 = bitMask1 or 0x40000000
                }
                31 -> {
                    // Element 31 fills the last bit of bitMask1: -0x80000000 is the Int whose only
                    // set bit is bit 31, because 0x80000000 written as a literal would be a Long.
                    localBsFeatureTag = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        31,
                        StoreTagDataSerializer,
                        localBsFeatureTag
                    ) as StoreTagData?
                    bitMask1 = bitMask1 or -0x80000000
                }
                32 -> {
                    // Element 32 no longer fits in bitMask1, so it sets bit 0 of bitMask0.
                    localItems = (compositeDecoder.decodeSerializableElement(
                        descriptor,
                        32,
                        lazyDelegates[32].value as KSerializer<List<Any>>,
                        localItems
                    ) as List<Any>)
                    bitMask0 = bitMask0 or 0x00000001
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure from beginStructure; it runs only after -1, so an exception from
        // any branch or from the else skips it.
        compositeDecoder.endStructure(descriptor)
        // Masks go first, bitMask1 before bitMask0, then the 33 values in descriptor index order;
        // swapping two arguments of the same type would put values into the wrong fields without a
        // compile error.
        return SkuCardWidget(
            bitMask1,
            bitMask0,
            localMedia,
            localCategoryTag,
            localTitle,
            localSubtitle,
            localSeeMoreLabel,
            localFreq,
            localPrice,
            localBasePrice,
            localCurrency,
            localSlashPrice,
            localDiscountTagData,
            localDiscountText,
            localOfferingTag,
            localCta,
            localAmt,
            localBaseAmt,
            localSubType,
            localItemType,
            localDeliverable,
            localBatchSize,
            localSizeLimitMessage,
            localSId,
            localId,
            localWidth,
            localEventParam,
            localVisible,
            localHasGutter,
            localGutterColorRequired,
            localBsMedia,
            localOfferingLabel,
            localFeatures,
            localBsFeatureTag,
            localItems
        )
    }

    /**
     * Writes elements in ascending index order 0 to 32. An optional element is written when
     * shouldEncodeElementDefault returns true or when its value differs from what its check treats
     * as the default: null for nullable fields, 100 for width, 0 for visible, false for
     * deliverable, true for hasGutter and gutterColorRequired, and an empty list for features and
     * items. Elements 2, 6 and 14 are always written.
     */
    override fun serialize(encoder: Encoder, value: SkuCardWidget) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // With defaults off, a null media is left out entirely rather than written as an explicit
        // null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.media != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                BannerItemSerializer,
                value.media
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.categoryTag != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                StoreTagDataSerializer,
                value.categoryTag
            )
        }
        // Values for indices 2 through 22 are copied into locals first; each is tied to its
        // element by the index at its encode call, not by its name, so isDone holds value.price
        // for index 6.
        var next = value.title
        var next2 = value.subtitle
        var next3 = value.seeMoreLabel
        var next4 = value.freq
        var isDone = value.price
        var index = value.basePrice
        var iBasePrice = value.currency
        var itemType = value.slashPrice
        var subType = value.discountTag
        var deliverable = value.discountText
        var menuColor = value.offeringTags
        var startsInOpen = value.cta
        var amount = value.amt
        var paymentMode = value.baseAmt
        var subTypeText = value.subType
        var ctaBottom = value.itemType
        var ctaStart = value.deliverable
        var ctaWorkId = value.batchSize
        var messageBgData = value.sizeLimitMessage
        var productDetail = value.sId
        var priceMessage = value.id
        // Title is written with no condition, so even an empty string appears in the output.
        compositeEncoder.encodeStringElement(descriptor, 2, next)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || next2 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                next2
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || next3 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                next3
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || next4 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                next4
            )
        }
        // isDone carries value.price, the required String at index 6.
        compositeEncoder.encodeStringElement(descriptor, 6, isDone)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || index != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                index
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || iBasePrice != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                8,
                String.serializer(),
                iBasePrice
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || itemType != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                9,
                String.serializer(),
                itemType
            )
        }
        // subType holds value.discountTag, written with DiscountTagSerializer at index 10.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || subType != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                10,
                DiscountTagSerializer,
                subType
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || deliverable != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                11,
                String.serializer(),
                deliverable
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || menuColor != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                12,
                StoreTagDataSerializer,
                menuColor
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || startsInOpen != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                13,
                CtaComponentSerializer,
                startsInOpen
            )
        }
        // amount carries value.amt; the Double is always written, including 0.0.
        compositeEncoder.encodeDoubleElement(descriptor, 14, amount)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || paymentMode != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                15,
                Double.serializer(),
                paymentMode
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || subTypeText != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                16,
                String.serializer(),
                subTypeText
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || ctaBottom != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                17,
                String.serializer(),
                ctaBottom
            )
        }
        // ctaStart holds value.deliverable; with defaults off, false is left out and true is
        // written, so a reader sees either true or no element 18.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || ctaStart) {
            compositeEncoder.encodeBooleanElement(descriptor, 18, ctaStart)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || ctaWorkId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                19,
                Int.serializer(),
                ctaWorkId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || messageBgData != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                20,
                String.serializer(),
                messageBgData
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || productDetail != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                21,
                String.serializer(),
                productDetail
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || priceMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                22,
                String.serializer(),
                priceMessage
            )
        }
        // Width is compared with 100: a width of 100 is left out unless defaults are requested,
        // while 80 is written as element 23.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.width != 100) {
            compositeEncoder.encodeIntElement(descriptor, 23, value.width)
        }
        // Uses the same lazyDelegates entry as childSerializers and deserialize, so all three
        // paths agree on the map format.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.eventParam != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                24,
                SkuCardWidget.lazyDelegates[24].value as KSerializer<Map<String, String>>,
                value.eventParam
            )
        }
        // visible is left out when 0; a value of 1 is written as element 25.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.visible != 0) {
            compositeEncoder.encodeIntElement(descriptor, 25, value.visible)
        }
        // Inverted test: hasGutter true is the omitted case, so with defaults off only false is
        // written; index 27 follows the same rule for gutterColorRequired.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || !value.hasGutter) {
            compositeEncoder.encodeBooleanElement(descriptor, 26, value.hasGutter)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || !value.gutterColorRequired) {
            compositeEncoder.encodeBooleanElement(descriptor, 27, value.gutterColorRequired)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.bsMedia != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                28,
                BannerItemSerializer,
                value.bsMedia
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.offeringLabel != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                29,
                String.serializer(),
                value.offeringLabel
            )
        }
        // The != against a fresh emptyList compares lists by contents, so any empty list is left
        // out, not only one particular instance.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.features != emptyList<Any>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                30,
                SkuCardWidget.lazyDelegates[30].value as KSerializer<List<Any>>,
                value.features
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.bsFeatureTag != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                31,
                StoreTagDataSerializer,
                value.bsFeatureTag
            )
        }
        // Same empty-list rule as index 30; a list with even one item is written through the
        // lazyDelegates entry at position 32.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.items != emptyList<Any>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                32,
                SkuCardWidget.lazyDelegates[32].value as KSerializer<List<Any>>,
                value.items
            )
        }
        // Completes the structure begun by beginStructure and must follow the last element write.
        compositeEncoder.endStructure(descriptor)
    }
}
