/*
 * Reads and writes MonthlyLanvomexData as an object with calendar_days, festival_info, meta_data
 * and cards, at indices 0 to 3 in that order across the descriptor, childSerializers, deserialize
 * and serialize. Decoding loops over whatever keys arrive, stores each in a local and sets a mask
 * bit, then builds the object with defaults for the missing keys. Encoding writes each field only
 * when it differs from that default or the format requests defaults, so a default-valued object
 * can encode to an empty structure.
 */
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object MonthlyLanvomexDataSerializer : GeneratedSerializer<MonthlyLanvomexData> {
  // The list serializers are created on first use.
  private val calendarDaysSerializer: Lazy<KSerializer<List<MonthlyCalendarDay>>> =
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MonthlyCalendarDay.serializer()) }
  private val cardsSerializer: Lazy<KSerializer<List<MonthlyCard>>> =
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MonthlyCard.serializer()) }

  /**
   * meta_data is the only nullable element; the two list descriptors come from the lazy
   * serializers, which are forced here during object initialisation.
   */
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.MonthlyLanvomexData") {
        element("calendar_days", calendarDaysSerializer.value.descriptor, isOptional = true)
        element("festival_info", FestivalInfo.serializer().descriptor, isOptional = true)
        element("meta_data", MonthlyMetaData.serializer().nullable.descriptor, isOptional = true)
        element("cards", cardsSerializer.value.descriptor, isOptional = true)
      }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        calendarDaysSerializer.value,
        FestivalInfo.serializer(),
        MonthlyMetaData.serializer().nullable,
        cardsSerializer.value
    )
  }

  public override fun deserialize(decoder: Decoder): MonthlyLanvomexData {
    val decInput: CompositeDecoder = decoder.beginStructure(descriptor)
    // Mask bits: 0x1 calendar_days, 0x2 festival_info, 0x4 meta_data, 0x8 cards; input with only
    // calendar_days and cards ends at 0x9.
    var seen1: Int = 0
    var local0: List<MonthlyCalendarDay>? = null
    var local1: FestivalInfo? = null
    var local2: MonthlyMetaData? = null
    var local3: List<MonthlyCard>? = null
    loop@ while (true) {
      when (val index = decInput.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          local0 = decInput.decodeSerializableElement(descriptor, 0,
              calendarDaysSerializer.value, local0)
          seen1 = seen1 or 0x1
        }
        1 -> {
          local1 = decInput.decodeSerializableElement(descriptor, 1,
              FestivalInfo.serializer(), local1)
          seen1 = seen1 or 0x2
        }
        2 -> {
          // A null value or a missing key both leave local2 null, matching the null default, so
          // its bit is not consulted when the result is built.
          local2 = decInput.decodeNullableSerializableElement(descriptor, 2,
              MonthlyMetaData.serializer(), local2)
          seen1 = seen1 or 0x4
        }
        3 -> {
          local3 = decInput.decodeSerializableElement(descriptor, 3,
              cardsSerializer.value, local3)
          seen1 = seen1 or 0x8
        }
        else -> throw SerializationException("Unknown element index $index")
      }
    }
    decInput.endStructure(descriptor)
    // The !! assertions hold because a bit is set only after its local has been assigned a
    // non-null decoded value; a missing festival_info becomes a fresh FestivalInfo().
    return MonthlyLanvomexData(calendarDays = when (seen1 and 0x1) { 0x0 -> emptyList() else ->
      local0!! },
        festivalInfo = when (seen1 and 0x2) { 0x0 -> FestivalInfo() else -> local1!! },
        monthlyMetaData = local2,
        cards = when (seen1 and 0x8) { 0x0 -> emptyList() else -> local3!! })
  }

  public override fun serialize(encoder: Encoder, `value`: MonthlyLanvomexData) {
    val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)

    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.calendarDays !=
        emptyList<Any>())
      compositeOutput.encodeSerializableElement(descriptor, 0, calendarDaysSerializer.value,
          value.calendarDays)

    // festival_info is compared by equality with a newly built FestivalInfo(), so only a value
    // different from that default is written when defaults are not encoded.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.festivalInfo !=
        FestivalInfo())
      compositeOutput.encodeSerializableElement(descriptor, 1, FestivalInfo.serializer(),
          value.festivalInfo)

    // A null meta_data is omitted unless defaults are encoded, in which case an explicit null is
    // written.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.monthlyMetaData
        != null)
      compositeOutput.encodeNullableSerializableElement(descriptor, 2,
          MonthlyMetaData.serializer(), value.monthlyMetaData)

    if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.cards !=
        emptyList<Any>())
      compositeOutput.encodeSerializableElement(descriptor, 3, cardsSerializer.value,
          value.cards)
    compositeOutput.endStructure(descriptor)
  }
}
