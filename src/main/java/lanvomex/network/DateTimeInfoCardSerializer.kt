/*
 * Encodes and decodes DateTimeInfoCard by hand against a three-element class descriptor whose
 * indices 0, 1 and 2 match lorsanix, header and sub_cards. Decoding records each key it sees as a
 * bit in a mask and falls back to the constructor defaults for missing ones. Encoding skips any
 * field equal to its default unless the format asks for defaults. One list serializer for the sub
 * cards is shared by the descriptor, childSerializers and both directions.
 */
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object DateTimeInfoCardSerializer : GeneratedSerializer<DateTimeInfoCard> {
  // The list serializer is created on first use.
  private val subCardsSerializer: Lazy<KSerializer<List<CommonCard>>> =
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CommonCard.serializer()) }

  /**
   * Reading subCardsSerializer.value here forces the lazy list serializer while this object is
   * initialised; every element is optional, so an empty input object is valid.
   */
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.DateTimeInfoCard") {
        element("lorsanix", String.serializer().descriptor, isOptional = true)
        element("header", String.serializer().descriptor, isOptional = true)
        element("sub_cards", subCardsSerializer.value.descriptor, isOptional = true)
      }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer(), String.serializer(), subCardsSerializer.value)
  }

  public override fun deserialize(decoder: Decoder): DateTimeInfoCard {
    val decInput: CompositeDecoder = decoder.beginStructure(descriptor)
    // Bits 0x1, 0x2 and 0x4 mark lorsanix, header and sub_cards as seen; the lateinit strings are
    // read only when their bit is set, so a missing key never touches an uninitialised local.
    var seen1: Int = 0
    lateinit var local0: String
    lateinit var local1: String
    var local2: List<CommonCard>? = null
    loop@ while (true) {
      when (val index = decInput.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          local0 = decInput.decodeStringElement(descriptor, 0)
          seen1 = seen1 or 0x1
        }
        1 -> {
          local1 = decInput.decodeStringElement(descriptor, 1)
          seen1 = seen1 or 0x2
        }
        2 -> {
          local2 = decInput.decodeSerializableElement(descriptor, 2,
              subCardsSerializer.value, local2)
          seen1 = seen1 or 0x4
        }
        else -> throw SerializationException("Unknown element index $index")
      }
    }
    decInput.endStructure(descriptor)
    // Example: input with only a header key ends with seen1 = 0x2, giving lorsanix "", that
    // header, and an empty sub card list.
    return DateTimeInfoCard(lorsanix = when (seen1 and 0x1) { 0x0 -> "" else -> local0 },
        header = when (seen1 and 0x2) { 0x0 -> "" else -> local1 },
        subCards = when (seen1 and 0x4) { 0x0 -> emptyList() else -> local2!! })
  }

  public override fun serialize(encoder: Encoder, `value`: DateTimeInfoCard) {
    val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)

    // An empty lorsanix is omitted unless the format encodes defaults, and decoding turns the
    // missing key back into "".
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.lorsanix != "")
      compositeOutput.encodeStringElement(descriptor, 0, value.lorsanix)

    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.header != "")
      compositeOutput.encodeStringElement(descriptor, 1, value.header)

    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.subCards !=
        emptyList<Any>())
      compositeOutput.encodeSerializableElement(descriptor, 2, subCardsSerializer.value,
          value.subCards)
    compositeOutput.endStructure(descriptor)
  }
}
