/*
 * Converts LorviRelAddonDisplay to and from any kotlinx.serialization format by hand, through one
 * descriptor whose element indices 0 to 4 tie together childSerializers, deserialize and
 * serialize. Decoding reads elements in whatever order the decoder reports them and records each
 * seen index as a bit in bitMask0. After endStructure it rejects input that lacks any of the three
 * required fields. Encoding always writes the three strings, and writes original_price or
 * is_removable only when they differ from their defaults or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lorvirel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LorviRelAddonDisplaySerializer : GeneratedSerializer<LorviRelAddonDisplay> {
  /**
   * Element order here fixes the indices used in every when branch and encode call, so reordering
   * or inserting elements needs matching changes below; the true flag marks original_price and
   * is_removable as optional, matching their constructor defaults.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.lorvirel.LorviRelAddonDisplay", this, 5).apply{
          addElement("addon_id", false)
          addElement("title", false)
          addElement("price", false)
          addElement("original_price", true)
          addElement("is_removable", true)
      }

  /**
   * Returns one serializer per descriptor element, in the same order as the descriptor; index 3,
   * original_price, is the only entry passed through na0.g.B.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      String.serializer(),
      String.serializer(),
      String.serializer(),
      na0.g.B(String.serializer()),
      Boolean.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): LorviRelAddonDisplay {
    // Bit n set means element n was decoded; for example, input with addon_id and price but no
    // title leaves 0b101 = 5.
    var bitMask0: Int = 0
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor) 
    var addonId: String? = null
    var title: String? = null
    var price: String? = null
    var originalPrice: String? = null
    // These starting values become the result for absent optional fields: a missing is_removable
    // yields false and a missing original_price yields null.
    var isRemovable: Boolean = false

    var index: Int
    var readAllFlag: Boolean = true
    while (readAllFlag) {
      // -1 means the structure has no more elements; other indices may arrive in any order, and if
      // one repeats, the later value replaces the earlier.
      index = compositeDecoder.decodeElementIndex(LorviRelAddonDisplaySerializer.descriptor)
      when (index) {
          -1 -> readAllFlag = false
          0 -> {addonId = compositeDecoder.decodeStringElement(LorviRelAddonDisplaySerializer.descriptor, 0)
              bitMask0 = bitMask0 or 0x00000001}
          1 -> {
              bitMask0 = bitMask0 or 0x00000002
              title = compositeDecoder.decodeStringElement(LorviRelAddonDisplaySerializer.descriptor, 1)}
          2 -> {
              bitMask0 = bitMask0 or 0x00000004
              price = compositeDecoder.decodeStringElement(LorviRelAddonDisplaySerializer.descriptor, 2)}
          3 -> {
              bitMask0 = bitMask0 or 0x00000008
              // The value read so far is passed as the previous value and the result is cast back
              // to String?; an explicit null stays null but still sets bit 3.
              originalPrice = compositeDecoder.decodeNullableSerializableElement(
        LorviRelAddonDisplaySerializer.descriptor, 3, String.serializer(),
        originalPrice) as String?}
          4 -> {isRemovable = compositeDecoder.decodeBooleanElement(LorviRelAddonDisplaySerializer.descriptor, 4)
              bitMask0 = bitMask0 or 0x00000010}
          else -> throw aa0.u_2(index)
      }
    }
    compositeDecoder.endStructure(LorviRelAddonDisplaySerializer.descriptor)
    // addon_id, title and price are required
    if (7 != (bitMask0 and 7)) {
      // Mask 7 covers bits 0 to 2; with bitMask0 = 5, 5 and 7 = 5 ≠ 7, so this throws and reports
      // title, the field whose bit is clear.
      throwMissingFieldException(bitMask0, 7, LorviRelAddonDisplaySerializer.descriptor)
    }
    // The !! assertions cannot fail after the mask check, because every branch that sets a
    // required bit also assigns its variable or throws.
    return LorviRelAddonDisplay( addonId = addonId!!, title = title!!, price = price!!, originalPrice =
    originalPrice , isRemovable = isRemovable 
    )
  }

  override fun serialize(encoder: Encoder, `value`: LorviRelAddonDisplay) {
    val compositeEncoder = encoder.beginStructure(LorviRelAddonDisplaySerializer.descriptor)
    compositeEncoder.encodeStringElement(LorviRelAddonDisplaySerializer.descriptor, 0, value.addonId)
    compositeEncoder.encodeStringElement(LorviRelAddonDisplaySerializer.descriptor, 1, value.title)
    compositeEncoder.encodeStringElement(LorviRelAddonDisplaySerializer.descriptor, 2, value.price)
    // An optional field equal to its default is skipped unless shouldEncodeElementDefault says
    // otherwise; decoding then restores that same default, so the round trip gives an equal
    // object.
    if(compositeEncoder.shouldEncodeElementDefault(LorviRelAddonDisplaySerializer.descriptor, 3) ||
           value.originalPrice != null) {
              compositeEncoder.encodeNullableSerializableElement(LorviRelAddonDisplaySerializer.descriptor, 3, String.serializer(),
           value.originalPrice)
           }
    if(compositeEncoder.shouldEncodeElementDefault(LorviRelAddonDisplaySerializer.descriptor, 4) ||
           value.isRemovable) {
              compositeEncoder.encodeBooleanElement(LorviRelAddonDisplaySerializer.descriptor, 4, value.isRemovable)
           }
    compositeEncoder.endStructure(LorviRelAddonDisplaySerializer.descriptor)
  }
}
