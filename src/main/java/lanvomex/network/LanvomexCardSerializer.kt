/*
 * Converts LanvomexCard to and from kotlinx.serialization formats, following the element layout
 * the descriptor declares. deserialize walks the element indices the decoder reports. It reads
 * each element with the matching primitive or nested serializer, records which ones appeared in a
 * bit mask, and passes the mask and the values to a LanvomexCard constructor. serialize writes the
 * elements in index order and skips those that hold their default. The addElement order, the
 * childSerializers array and the index numbers in both methods must stay in step, because index n
 * means the same element in all of them.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for LanvomexCard: eleven elements, each optional, read in any order and written only
 * when not at its default value.
 */
@OptIn(InternalSerializationApi::class)
public object LanvomexCardSerializer : GeneratedSerializer<LanvomexCard> {
  /**
   * The order of the addElement calls fixes each element's index, from type at 0 to calendar at
   * 10. These are the numbers deserialize matches on and serialize passes. Every element is
   * declared optional, so the descriptor reports that input may leave any of them out.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.LanvomexCard", this, 11).apply {
    addElement("type", isOptional = true)
    addElement("visible", isOptional = true)
    addElement("identity", isOptional = true)
    addElement("lorsanix_info", isOptional = true)
    addElement("sunrise_sunset", isOptional = true)
    addElement("muhurat_data", isOptional = true)
    addElement("date_time_info", isOptional = true)
    addElement("additional_info", isOptional = true)
    addElement("recommended", isOptional = true)
    addElement("special_event_payload", isOptional = true)
    addElement("calendar", isOptional = true)
  }

  /**
   * Returns one serializer per element, in index order. The descriptor takes each element's own
   * descriptor from this array, so the array must line up with the addElement calls.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer: KSerializer<*> = String.serializer()
    // Elements 3 to 10 are nested objects that may be null, so each nested serializer is wrapped
    // with nullable; elements 0 to 2 are not.
    val lorsanixInfoSerializer: KSerializer<*> = LorsanixInfoCardSerializer.nullable
    val sunriseSunsetSerializer: KSerializer<*> = SunriseSunsetCardSerializer.nullable
    val muhuratDataSerializer: KSerializer<*> = MuhuratDataSerializer.nullable
    val dateTimeInfoSerializer: KSerializer<*> = DateTimeInfoCardSerializer.nullable
    val additionalInfoSerializer: KSerializer<*> = AdditionalInfoCardSerializer.nullable
    val recommendedSerializer: KSerializer<*> = RecommendedDataSerializer.nullable
    val specialEventPayloadSerializer: KSerializer<*> = SpecialEventPayloadSerializer.nullable
    val calendarSerializer: KSerializer<*> = CalendarBannerSerializer.nullable
    // The single string serializer fills both index 0 and index 2.
    return arrayOf(stringSerializer, Boolean.serializer(), stringSerializer, lorsanixInfoSerializer,
        sunriseSunsetSerializer, muhuratDataSerializer, dateTimeInfoSerializer,
        additionalInfoSerializer, recommendedSerializer, specialEventPayloadSerializer,
        calendarSerializer)
  }

  /**
   * Reads elements in whatever order the decoder yields them. If an element appears twice it is
   * read again, and a later string or boolean replaces the earlier one.
   */
  public override fun deserialize(decoder: Decoder): LanvomexCard {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit n of seen1 marks that element n was present in the input.
    var seen1 = 0
    var isReading = true
    var type: String? = null
    // false is only a starting value. It reaches LanvomexCard together with seen1, and mask value
    // 2 tells whether visible was actually read.
    var visible = false
    var identity: String? = null
    var lorsanixInfo: LorsanixInfoCard? = null
    var sunriseSunset: SunriseSunsetCard? = null
    var muhuratData: MuhuratData? = null
    var dateTimeInfo: DateTimeInfoCard? = null
    var additionalInfo: AdditionalInfoCard? = null
    var recommended: RecommendedData? = null
    var specialEventPayload: SpecialEventPayload? = null
    var calendar: CalendarBanner? = null
    while (isReading) {
      // -1 is the decoder's signal that no elements remain.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        -1 -> isReading = false
        0 -> {
          type = compositeDecoder.decodeStringElement(descriptor, index=0)
          seen1 = seen1 or 1
        }
        1 -> {
          visible = compositeDecoder.decodeBooleanElement(descriptor, index=1)
          seen1 = seen1 or 2
        }
        2 -> {
          identity = compositeDecoder.decodeStringElement(descriptor, index=2)
          seen1 = seen1 or 4
        }
        3 -> {
          // The value decoded so far is passed back in, so if this key repeats, the nested
          // serializer receives the earlier object as the previous value.
          lorsanixInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, index=3,
              LorsanixInfoCardSerializer, lorsanixInfo)
          seen1 = seen1 or 8
        }
        4 -> {
          sunriseSunset = compositeDecoder.decodeNullableSerializableElement(descriptor, index=4,
              SunriseSunsetCardSerializer, sunriseSunset)
          seen1 = seen1 or 16
        }
        5 -> {
          muhuratData = compositeDecoder.decodeNullableSerializableElement(descriptor, index=5,
              MuhuratDataSerializer, muhuratData)
          seen1 = seen1 or 32
        }
        6 -> {
          dateTimeInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, index=6,
              DateTimeInfoCardSerializer, dateTimeInfo)
          seen1 = seen1 or 64
        }
        7 -> {
          additionalInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, index=7,
              AdditionalInfoCardSerializer, additionalInfo)
          seen1 = seen1 or 128
        }
        8 -> {
          recommended = compositeDecoder.decodeNullableSerializableElement(descriptor, index=8,
              RecommendedDataSerializer, recommended)
          seen1 = seen1 or 256
        }
        9 -> {
          specialEventPayload = compositeDecoder.decodeNullableSerializableElement(descriptor, index=9,
              SpecialEventPayloadSerializer, specialEventPayload)
          seen1 = seen1 or 512
        }
        10 -> {
          calendar = compositeDecoder.decodeNullableSerializableElement(descriptor, index=10,
              CalendarBannerSerializer, calendar)
          // Worked example: input holding only type and calendar leaves seen1 at 1 or 1024, which
          // is 1025.
          seen1 = seen1 or 1024
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Called only after the -1 signal, this closes the structure opened at the start so the
    // caller's decoder can move past this card.
    compositeDecoder.endStructure(descriptor)
    // Elements whose bit is clear arrive here as null or false, and seen1 is the only record that
    // they were absent rather than read.
    return LanvomexCard(seen1, type, visible, identity, lorsanixInfo, sunriseSunset, muhuratData,
        dateTimeInfo, additionalInfo, recommended, specialEventPayload, calendar)
  }

  /**
   * Writes elements in ascending index order between beginStructure and endStructure. For example,
   * if defaults are not requested, a card with a non-empty type, visible true and every other
   * element empty or null writes only element 0.
   */
  public override fun serialize(encoder: Encoder, `value`: LanvomexCard) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Elements holding their default value are written only when the format asks for defaults.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=0) || value.type != "") {
      compositeEncoder.encodeStringElement(descriptor, index=0, value=value.type)
    }
    // visible is skipped when true and written when false, so true is treated as its default,
    // unlike the false that deserialize starts from.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=1) || !value.visible) {
      compositeEncoder.encodeBooleanElement(descriptor, index=1, value=value.visible)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=2) || value.identity !=
        "") {
      compositeEncoder.encodeStringElement(descriptor, index=2, value=value.identity)
    }
    // A nested element counts as default only when it is null; a nested object that is present is
    // always written, even if all of its own fields are empty.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=3) || value.lorsanixInfo !=
        null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, index=3,
          LorsanixInfoCardSerializer, value=value.lorsanixInfo)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=4) || value.sunriseSunset !=
        null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, index=4,
          SunriseSunsetCardSerializer, value=value.sunriseSunset)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=5) || value.muhuratData !=
        null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, index=5,
          MuhuratDataSerializer, value=value.muhuratData)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=6) || value.dateTimeInfo !=
        null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, index=6,
          DateTimeInfoCardSerializer, value=value.dateTimeInfo)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=7) || value.additionalInfo !=
        null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, index=7,
          AdditionalInfoCardSerializer, value=value.additionalInfo)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=8) || value.recommended !=
        null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, index=8,
          RecommendedDataSerializer, value=value.recommended)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=9) || value.specialEventPayload
        != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, index=9,
          SpecialEventPayloadSerializer, value=value.specialEventPayload)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, index=10) || value.calendar !=
        null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, index=10,
          CalendarBannerSerializer, value=value.calendar)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
