/*
 * Converts SkuComboCardWidget to and from a structured format under the serial name
 * "sku_combo_card", with 32 elements. The descriptor sets each element's name and index, and
 * childSerializers, deserialize and serialize all refer to elements by those indices, so the four
 * must stay aligned. Three elements are required: title, price and amount. Decoding throws
 * MissingFieldException if any of them is absent, and encoding always writes them. Every other
 * element starts at a default while decoding and is skipped while encoding when it equals that
 * default, unless the format asks for defaults.
 */
package app.widgets

import app.navigation2.MediaSerializer
import teltaza.data.DiscountTag
import teltaza.data.DiscountTagSerializer
import teltaza.data.StoreTagData
import teltaza.data.StoreTagDataSerializer
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are part of the
 * library's internal API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object SkuComboCardSerializer : GeneratedSerializer<SkuComboCardWidget> {
  /**
   * The element count of 32 must equal the number of addElement calls below. isOptional false
   * marks the three elements that deserialize insists on.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("sku_combo_card", this, 32).apply {
        // Indices follow call order, from media at 0 to delivery_info at 31. Inserting or moving a
        // call shifts every later index in childSerializers, deserialize and serialize.
        addElement("media", isOptional = true)
        addElement("category_tag", isOptional = true)
        // title is required, and deserialize throws MissingFieldException when it is absent
        // instead of using a default.
        addElement("title", isOptional = false)
        addElement("subtitle", isOptional = true)
        addElement("see_more_label", isOptional = true)
        addElement("frequency", isOptional = true)
        addElement("offerings_data", isOptional = true)
        addElement("popular_tag", isOptional = true)
        // price, at index 8, is required in the same way as title.
        addElement("price", isOptional = false)
        addElement("base_price", isOptional = true)
        addElement("currency", isOptional = true)
        addElement("slash_price", isOptional = true)
        addElement("discount_text", isOptional = true)
        addElement("cta", isOptional = true)
        // amount, at index 14, is the third required element. Its companion base_amount stays
        // optional.
        addElement("amount", isOptional = false)
        addElement("base_amount", isOptional = true)
        addElement("sub_type", isOptional = true)
        addElement("item_type", isOptional = true)
        addElement("deliverable", isOptional = true)
        addElement("batch_size", isOptional = true)
        addElement("size_limit_message", isOptional = true)
        addElement("s_id", isOptional = true)
        addElement("id", isOptional = true)
        addElement("width_percent", isOptional = true)
        addElement("event_params", isOptional = true)
        addElement("top_margin", isOptional = true)
        addElement("visible", isOptional = true)
        addElement("has_gutter", isOptional = true)
        addElement("bs_media", isOptional = true)
        addElement("offerings_label", isOptional = true)
        addElement("items", isOptional = true)
        addElement("delivery_info", isOptional = true)
      }

  /**
   * Returns one serializer per element in index order. The descriptor was built with `this`, so it
   * takes element descriptors from this array, and the array must keep exactly 32 entries.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    // Only indices 24 and 30 come from lazySerializers. The other entries are built-in or imported
    // serializers, with .nullable applied to each element whose field may hold null.
    val lazy = SkuComboCardWidget.lazySerializers
    return arrayOf(
        MediaSerializer.nullable, // 0: media
        StoreTagDataSerializer.nullable, // 1: category_tag
        String.serializer(), // 2: title
        String.serializer().nullable, // 3: subtitle
        String.serializer().nullable, // 4: see_more_label
        String.serializer().nullable, // 5: frequency
        String.serializer().nullable, // 6: offerings_data
        StoreTagDataSerializer.nullable, // 7: popular_tag
        String.serializer(), // 8: price
        String.serializer().nullable, // 9: base_price
        String.serializer().nullable, // 10: currency
        String.serializer().nullable, // 11: slash_price
        DiscountTagSerializer.nullable, // 12: discount_text
        CtaSerializer.nullable, // 13: cta
        Double.serializer(), // 14: amount
        Double.serializer().nullable, // 15: base_amount
        String.serializer().nullable, // 16: sub_type
        String.serializer().nullable, // 17: item_type
        Boolean.serializer(), // 18: deliverable
        Int.serializer().nullable, // 19: batch_size
        String.serializer().nullable, // 20: size_limit_message
        String.serializer().nullable, // 21: s_id
        String.serializer().nullable, // 22: id
        Int.serializer(), // 23: width_percent
        (lazy[24].value as KSerializer<Map<String, String>>).nullable, // 24: event_params
        Int.serializer(), // 25: top_margin
        Boolean.serializer(), // 26: visible
        Boolean.serializer(), // 27: has_gutter
        MediaSerializer.nullable, // 28: bs_media
        String.serializer().nullable, // 29: offerings_label
        lazy[30].value, // 30: items
        StoreTagDataSerializer.nullable, // 31: delivery_info
    )
  }

  /**
   * Collects elements in whatever order the decoder reports them. It then checks the required ones
   * after endStructure and builds the widget.
   */
  override fun deserialize(decoder: Decoder): SkuComboCardWidget {
    val descriptor = descriptor
    val dec = decoder.beginStructure(descriptor)
    val lazy = SkuComboCardWidget.lazySerializers
    var media: BannerItem? = null
    var categoryTag: StoreTagData? = null
    // title, price and amount start as null only to mark them as not yet seen. Their widget fields
    // are non-null, and the null is resolved after the loop.
    var title: String? = null
    var subtitle: String? = null
    var seeMoreLabel: String? = null
    var frequency: String? = null
    var offeringsData: String? = null
    var popularTag: StoreTagData? = null
    var price: String? = null
    var basePrice: String? = null
    var currency: String? = null
    var slashPrice: String? = null
    var discountText: DiscountTag? = null
    var cta: CtaComponent? = null
    var amount: Double? = null
    var baseAmount: Double? = null
    var subType: String? = null
    var itemType: String? = null
    // The remaining initial values are the defaults for absent elements and must match the
    // comparisons in serialize, or a round trip will add or drop fields. For example, deliverable
    // is false, widthPercent 100, topMargin 0 and items empty.
    var deliverable: Boolean = false
    var batchSize: Int? = null
    var sizeLimitMessage: String? = null
    var sId: String? = null
    var id: String? = null
    var widthPercent: Int = 100
    var eventParams: Map<String, String>? = null
    var topMargin: Int = 0
    var visible: Boolean = true
    var hasGutter: Boolean = true
    var bsMedia: BannerItem? = null
    var offeringsLabel: String? = null
    var items: List<WData> = emptyList()
    var deliveryInfo: StoreTagData? = null
    // -1 ends the loop when no elements remain. Any index outside 0 to 31 raises
    // UnknownFieldException.
    loop@ while (true) {
      val i = dec.decodeElementIndex(descriptor)
      when (i) {
        -1 -> break@loop
        // media and bs_media share MediaSerializer. The current value is passed as the previous
        // value for a repeated key.
        0 -> media = dec.decodeNullableSerializableElement(descriptor, 0, MediaSerializer, media)
        1 ->
            categoryTag =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    StoreTagDataSerializer,
                    categoryTag,
                )
        // A required element decodes straight into its nullable local. Being set here is what lets
        // the post-loop check pass.
        2 -> title = dec.decodeStringElement(descriptor, 2)
        3 ->
            subtitle =
                dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), subtitle)
        4 ->
            seeMoreLabel =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    seeMoreLabel,
                )
        5 ->
            frequency =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    String.serializer(),
                    frequency,
                )
        6 ->
            offeringsData =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    String.serializer(),
                    offeringsData,
                )
        7 ->
            popularTag =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    StoreTagDataSerializer,
                    popularTag,
                )
        8 -> price = dec.decodeStringElement(descriptor, 8)
        9 ->
            basePrice =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    9,
                    String.serializer(),
                    basePrice,
                )
        10 ->
            currency =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    10,
                    String.serializer(),
                    currency,
                )
        11 ->
            slashPrice =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    11,
                    String.serializer(),
                    slashPrice,
                )
        12 ->
            discountText =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    12,
                    DiscountTagSerializer,
                    discountText,
                )
        13 ->
            cta =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    13,
                    CtaSerializer,
                    cta,
                )
        // amount is read as a Double. If the format parses an integer such as 250 as a number, it
        // arrives here as 250.0.
        14 -> amount = dec.decodeDoubleElement(descriptor, 14)
        // Unlike amount, base_amount is nullable, so it uses the nullable Double path and stays
        // null when absent.
        15 -> baseAmount =
            dec.decodeNullableSerializableElement(
                descriptor,
                15,
                Double.serializer(),
                baseAmount,
            )
        16 -> subType =
            dec.decodeNullableSerializableElement(descriptor, 16, String.serializer(), subType)
        17 -> itemType =
            dec.decodeNullableSerializableElement(descriptor, 17, String.serializer(), itemType)
        // deliverable is a non-null Boolean that keeps false unless the input carries it.
        18 -> deliverable = dec.decodeBooleanElement(descriptor, 18)
        // batch_size is a nullable Int, so an absent value stays null rather than becoming zero.
        19 ->
            batchSize =
                dec.decodeNullableSerializableElement(descriptor, 19, Int.serializer(), batchSize)
        20 ->
            sizeLimitMessage =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    20,
                    String.serializer(),
                    sizeLimitMessage,
                )
        21 -> sId = dec.decodeNullableSerializableElement(descriptor, 21, String.serializer(), sId)
        22 -> id = dec.decodeNullableSerializableElement(descriptor, 22, String.serializer(), id)
        23 -> widthPercent = dec.decodeIntElement(descriptor, 23)
        // The event_params map serializer comes from lazySerializers[24] and is cast to
        // Map<String, String> before use.
        24 ->
            eventParams =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    24,
                    lazy[24].value as KSerializer<Map<String, String>>,
                    eventParams,
                )
        25 -> topMargin = dec.decodeIntElement(descriptor, 25)
        26 -> visible = dec.decodeBooleanElement(descriptor, 26)
        27 -> hasGutter = dec.decodeBooleanElement(descriptor, 27)
        28 -> bsMedia = dec.decodeNullableSerializableElement(descriptor, 28, MediaSerializer, bsMedia)
        29 ->
            offeringsLabel =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    29,
                    String.serializer(),
                    offeringsLabel,
                )
        // items uses the non-null list serializer from lazySerializers[30]. The decoded list
        // replaces the empty default.
        30 ->
            items =
                dec.decodeSerializableElement(
                    descriptor,
                    30,
                    lazy[30].value as KSerializer<List<WData>>,
                    items,
                )
        31 ->
            deliveryInfo =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    31,
                    StoreTagDataSerializer,
                    deliveryInfo,
                )
        else -> throw UnknownFieldException(i)
      }
    }
    // endStructure runs before the required checks, so the whole structure is consumed even when a
    // required element turns out to be missing.
    dec.endStructure(descriptor)
    // Each required local is unwrapped with ?:, which throws MissingFieldException naming the
    // field and "sku_combo_card". Arguments are evaluated in order, so input with title and price
    // but no amount fails on amount. If title is also missing, the title exception fires first.
    return SkuComboCardWidget(
        media = media,
        categoryTag = categoryTag,
        title = title ?: throw MissingFieldException("title", descriptor.serialName),
        subtitle = subtitle,
        seeMoreLabel = seeMoreLabel,
        frequency = frequency,
        offeringsData = offeringsData,
        popularTag = popularTag,
        price = price ?: throw MissingFieldException("price", descriptor.serialName),
        basePrice = basePrice,
        currency = currency,
        slashPrice = slashPrice,
        discountText = discountText,
        cta = cta,
        amount = amount ?: throw MissingFieldException("amount", descriptor.serialName),
        baseAmount = baseAmount,
        subType = subType,
        itemType = itemType,
        deliverable = deliverable,
        batchSize = batchSize,
        sizeLimitMessage = sizeLimitMessage,
        sId = sId,
        id = id,
        widthPercent = widthPercent,
        eventParams = eventParams,
        topMargin = topMargin,
        visible = visible,
        hasGutter = hasGutter,
        bsMedia = bsMedia,
        offeringsLabel = offeringsLabel,
        items = items,
        deliveryInfo = deliveryInfo,
    )
  }

  /**
   * Writes elements in index order. Optional elements are written when shouldEncodeElementDefault
   * is true, meaning the format encodes defaults, or when the value differs from its default.
   */
  override fun serialize(encoder: Encoder, value: SkuComboCardWidget) {
    val descriptor = descriptor
    val enc = encoder.beginStructure(descriptor)
    val lazy = SkuComboCardWidget.lazySerializers
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.media != null) {
      enc.encodeNullableSerializableElement(descriptor, 0, MediaSerializer, value.media)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.categoryTag != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          1,
          StoreTagDataSerializer,
          value.categoryTag,
      )
    }
    // title has no default, so it is written unconditionally, between the guarded elements 1 and
    // 3.
    enc.encodeStringElement(descriptor, 2, value.title)
    if (enc.shouldEncodeElementDefault(descriptor, 3) || value.subtitle != null) {
      enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.subtitle)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 4) || value.seeMoreLabel != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          4,
          String.serializer(),
          value.seeMoreLabel,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 5) || value.frequency != null) {
      enc.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.frequency)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 6) || value.offeringsData != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          6,
          String.serializer(),
          value.offeringsData,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 7) || value.popularTag != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          7,
          StoreTagDataSerializer,
          value.popularTag,
      )
    }
    // price, like title, is always written.
    enc.encodeStringElement(descriptor, 8, value.price)
    if (enc.shouldEncodeElementDefault(descriptor, 9) || value.basePrice != null) {
      enc.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.basePrice)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 10) || value.currency != null) {
      enc.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.currency)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 11) || value.slashPrice != null) {
      enc.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.slashPrice)
    }
    // discount_text goes through DiscountTagSerializer and is omitted when null.
    if (enc.shouldEncodeElementDefault(descriptor, 12) || value.discountText != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          12,
          DiscountTagSerializer,
          value.discountText,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 13) || value.cta != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          13,
          CtaSerializer,
          value.cta,
      )
    }
    // amount is always written as a Double, including a value of 0.0.
    enc.encodeDoubleElement(descriptor, 14, value.amount)
    if (enc.shouldEncodeElementDefault(descriptor, 15) || value.baseAmount != null) {
      enc.encodeNullableSerializableElement(descriptor, 15, Double.serializer(), value.baseAmount)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 16) || value.subType != null) {
      enc.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.subType)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 17) || value.itemType != null) {
      enc.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.itemType)
    }
    // With defaults off, deliverable is written only when it is true.
    if (enc.shouldEncodeElementDefault(descriptor, 18) || value.deliverable != false) {
      enc.encodeBooleanElement(descriptor, 18, value.deliverable)
    }
    // Only null counts as the default here, so a batch size of 0 is still written.
    if (enc.shouldEncodeElementDefault(descriptor, 19) || value.batchSize != null) {
      enc.encodeNullableSerializableElement(descriptor, 19, Int.serializer(), value.batchSize)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 20) || value.sizeLimitMessage != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          20,
          String.serializer(),
          value.sizeLimitMessage,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 21) || value.sId != null) {
      enc.encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.sId)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 22) || value.id != null) {
      enc.encodeNullableSerializableElement(descriptor, 22, String.serializer(), value.id)
    }
    // Example: a widthPercent of 80 is written, while 100 is omitted unless defaults are encoded.
    if (enc.shouldEncodeElementDefault(descriptor, 23) || value.widthPercent != 100) {
      enc.encodeIntElement(descriptor, 23, value.widthPercent)
    }
    // Only null counts as the default for this map, so an empty map is still written.
    if (enc.shouldEncodeElementDefault(descriptor, 24) || value.eventParams != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          24,
          lazy[24].value as KSerializer<Map<String, String>>,
          value.eventParams,
      )
    }
    // A topMargin of 0 is skipped with defaults off; any other value, including a negative one, is
    // written.
    if (enc.shouldEncodeElementDefault(descriptor, 25) || value.topMargin != 0) {
      enc.encodeIntElement(descriptor, 25, value.topMargin)
    }
    // visible and has_gutter both default to true, so with defaults off only false is written.
    if (enc.shouldEncodeElementDefault(descriptor, 26) || value.visible != true) {
      enc.encodeBooleanElement(descriptor, 26, value.visible)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 27) || value.hasGutter != true) {
      enc.encodeBooleanElement(descriptor, 27, value.hasGutter)
    }
    // bs_media shares MediaSerializer with media at index 0, and each is omitted independently
    // when null.
    if (enc.shouldEncodeElementDefault(descriptor, 28) || value.bsMedia != null) {
      enc.encodeNullableSerializableElement(descriptor, 28, MediaSerializer, value.bsMedia)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 29) || value.offeringsLabel != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          29,
          String.serializer(),
          value.offeringsLabel,
      )
    }
    // The comparison is structural, so any empty items list counts as the default and is omitted.
    // A list with one entry is written through lazySerializers[30].
    if (enc.shouldEncodeElementDefault(descriptor, 30) || value.items != emptyList<WData>()) {
      enc.encodeSerializableElement(
          descriptor,
          30,
          lazy[30].value as KSerializer<List<WData>>,
          value.items,
      )
    }
    // delivery_info is the last element and shares StoreTagDataSerializer with category_tag and
    // popular_tag.
    if (enc.shouldEncodeElementDefault(descriptor, 31) || value.deliveryInfo != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          31,
          StoreTagDataSerializer,
          value.deliveryInfo,
      )
    }
    // endStructure closes the structure opened by beginStructure, and every element write above
    // must happen between the two.
    enc.endStructure(descriptor)
  }
}
