/*
 * Converts LorviRelSchemaRequest to and from kotlinx.serialization formats through a six-element
 * descriptor whose indices 0 to 5 line up with childSerializers, the decode branches and the
 * encode calls. The list elements at indices 3 and 4 reuse the lazily built serializers in
 * LorviRelSchemaRequest's companion array rather than building their own. Decoding tracks seen
 * elements in bitMask0, requires only store_id and product_id, and fills absent lists with empty
 * ones. Encoding omits any optional element equal to its default unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lorvirel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LorviRelSchemaRequestSerializer : GeneratedSerializer<LorviRelSchemaRequest> {
  /**
   * Only store_id and product_id are non-optional; the four true flags mirror the constructor
   * defaults, and the element order fixes the indices used below.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.lorvirel.LorviRelSchemaRequest", this, 6).apply{
          addElement("store_id", false)
          addElement("product_id", false)
          addElement("form_variant", true)
          addElement("selected_addons", true)
          addElement("applied_discounts", true)
          addElement("mobile_number", true)
      }

  /**
   * Reading indices 3 and 4 forces the companion lazies, so those array slots must stay non-null
   * or the !! throws; indices 2 and 5 are the entries passed through na0.g.B.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      String.serializer(),
      String.serializer(),
      na0.g.B(String.serializer()),
      LorviRelSchemaRequest.childSerializers[3]!!.value,
      LorviRelSchemaRequest.childSerializers[4]!!.value,
      na0.g.B(String.serializer())
    )
  }

  override fun deserialize(decoder: Decoder): LorviRelSchemaRequest {
    // Bit n records element n; for example, store_id, product_id and mobile_number give 0b100011 =
    // 35, which passes because 35 and 3 = 3.
    var bitMask0: Int = 0
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor) 
    var storeId: String? = null
    var productId: String? = null
    var formVariant: String? = null
    // The lists start as null rather than empty; the return replaces a still-null list with
    // emptyList().
    var selectedAddons: List<LorviRelSelectedAddon>? = null
    var appliedDiscounts: List<String>? = null
    var mobileNumber: String? = null

    var index: Int
    var readAllFlag: Boolean = true
    while (readAllFlag) {
      // -1 ends the loop; elements may arrive in any order.
      index = compositeDecoder.decodeElementIndex(LorviRelSchemaRequestSerializer.descriptor)
      when (index) {
          -1 -> readAllFlag = false
          0 -> {storeId = compositeDecoder.decodeStringElement(LorviRelSchemaRequestSerializer.descriptor, 0)
              bitMask0 = bitMask0 or 0x00000001}
          1 -> {
              bitMask0 = bitMask0 or 0x00000002
              productId = compositeDecoder.decodeStringElement(LorviRelSchemaRequestSerializer.descriptor, 1)}
          2 -> {
              bitMask0 = bitMask0 or 0x00000004
              // An explicit null in the input is accepted and still sets bit 2.
              formVariant = compositeDecoder.decodeNullableSerializableElement(
        LorviRelSchemaRequestSerializer.descriptor, 2, String.serializer(),
        formVariant) as String?}
          3 -> {
              bitMask0 = bitMask0 or 0x00000008
              // The cast is unchecked. It holds only while childSerializers[3] stays a list of
              // LorviRelSelectedAddon.
              selectedAddons =
                  compositeDecoder.decodeSerializableElement(LorviRelSchemaRequestSerializer.descriptor, 3,
                  LorviRelSchemaRequest.childSerializers[3]!!.value
                      as DeserializationStrategy<List<LorviRelSelectedAddon>>,
                  selectedAddons)}
          // The value decoded so far for this index is passed as the previous value, as in the
          // selected_addons branch.
          4 -> {appliedDiscounts =
                  compositeDecoder.decodeSerializableElement(LorviRelSchemaRequestSerializer.descriptor, 4,
                  LorviRelSchemaRequest.childSerializers[4]!!.value
                      as DeserializationStrategy<List<String>>,
                  appliedDiscounts)
              bitMask0 = bitMask0 or 0x00000010}
          5 -> {
              bitMask0 = bitMask0 or 0x00000020
              mobileNumber = compositeDecoder.decodeNullableSerializableElement(
        LorviRelSchemaRequestSerializer.descriptor, 5, String.serializer(),
        mobileNumber) as String?}
          else -> throw aa0.u_2(index)
      }
    }
    compositeDecoder.endStructure(LorviRelSchemaRequestSerializer.descriptor)
    // store_id and product_id are required
    if (3 != (bitMask0 and 3)) {
      // Bits 2 to 5 are ignored here; a request carrying only store_id gives 1 and 3 = 1 ≠ 3, so
      // this throws.
      throwMissingFieldException(bitMask0, 3, LorviRelSchemaRequestSerializer.descriptor)
    }
    // The elvis operators give absent lists the same empty defaults as the constructor, so
    // decoding output that omitted them restores an equal object.
    return LorviRelSchemaRequest( storeId = storeId!!, productId = productId!!, formVariant =
    formVariant , selectedAddons = selectedAddons ?: emptyList(), appliedDiscounts = appliedDiscounts
    ?: emptyList(), mobileNumber = mobileNumber )
  }

  override fun serialize(encoder: Encoder, `value`: LorviRelSchemaRequest) {
    val compositeEncoder = encoder.beginStructure(LorviRelSchemaRequestSerializer.descriptor)
    compositeEncoder.encodeStringElement(LorviRelSchemaRequestSerializer.descriptor, 0, value.storeId)
    compositeEncoder.encodeStringElement(LorviRelSchemaRequestSerializer.descriptor, 1, value.productId)
    if(compositeEncoder.shouldEncodeElementDefault(LorviRelSchemaRequestSerializer.descriptor, 2) ||
           value.formVariant != null) {
              compositeEncoder.encodeNullableSerializableElement(LorviRelSchemaRequestSerializer.descriptor, 2,
              String.serializer(), value.formVariant)
           }
    // The default is detected by equality with an empty list, so any empty list is omitted,
    // whichever instance it is.
    if(compositeEncoder.shouldEncodeElementDefault(LorviRelSchemaRequestSerializer.descriptor, 3) ||
           value.selectedAddons != emptyList<LorviRelSelectedAddon>()) {
              // This cast to SerializationStrategy relies on childSerializers[3], just like the
              // unchecked decode cast.
              compositeEncoder.encodeSerializableElement(LorviRelSchemaRequestSerializer.descriptor, 3,
              LorviRelSchemaRequest.childSerializers[3]!!.value
                  as SerializationStrategy<List<LorviRelSelectedAddon>>, value.selectedAddons)
           }
    if(compositeEncoder.shouldEncodeElementDefault(LorviRelSchemaRequestSerializer.descriptor, 4) ||
           value.appliedDiscounts != emptyList<String>()) {
              compositeEncoder.encodeSerializableElement(LorviRelSchemaRequestSerializer.descriptor, 4,
              LorviRelSchemaRequest.childSerializers[4]!!.value
                  as SerializationStrategy<List<String>>, value.appliedDiscounts)
           }
    // A null mobile_number is omitted, as form_variant is, unless defaults are requested.
    if(compositeEncoder.shouldEncodeElementDefault(LorviRelSchemaRequestSerializer.descriptor, 5) ||
           value.mobileNumber != null) {
              compositeEncoder.encodeNullableSerializableElement(LorviRelSchemaRequestSerializer.descriptor, 5,
              String.serializer(), value.mobileNumber)
           }
    compositeEncoder.endStructure(LorviRelSchemaRequestSerializer.descriptor)
  }
}
