/*
 * Converts LorviRelConfirmKVField to and from kotlinx.serialization formats through two required
 * string elements, label and field_ref, at indices 0 and 1. deserialize loops over the indices the
 * decoder reports and sets one bit per element seen. Once the structure ends, it throws a
 * missing-field error if either bit is clear. serialize always writes both strings in index order,
 * with no default handling, since neither element is optional.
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
object LorviRelConfirmKVFieldSerializer : GeneratedSerializer<LorviRelConfirmKVField> {
  /**
   * Both elements are flagged non-optional, so the descriptor agrees with the mask check in
   * deserialize and with serialize writing both unconditionally.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.lorvirel.LorviRelConfirmKVField", this, 2).apply{
          addElement("label", false)
          addElement("field_ref", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      String.serializer(),
      String.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): LorviRelConfirmKVField {
    // Bit 0 stands for label and bit 1 for field_ref; only a value whose low two bits are both
    // set, 3 = 0b11, passes the check.
    var bitMask0: Int = 0
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor) 
    var label: String? = null
    var fieldRef: String? = null

    var index: Int
    var readAllFlag: Boolean = true
    while (readAllFlag) {
      // -1 ends the loop; the two elements may arrive in either order, and if one repeats, the
      // later value replaces the earlier.
      index = compositeDecoder.decodeElementIndex(LorviRelConfirmKVFieldSerializer.descriptor)
      when (index) {
          -1 -> readAllFlag = false
          0 -> {label = compositeDecoder.decodeStringElement(LorviRelConfirmKVFieldSerializer.descriptor, 0)
              bitMask0 = bitMask0 or 0x00000001}
          1 -> {
              bitMask0 = bitMask0 or 0x00000002
              fieldRef = compositeDecoder.decodeStringElement(LorviRelConfirmKVFieldSerializer.descriptor, 1)}
          else -> throw aa0.u_2(index)
      }
    }
    compositeDecoder.endStructure(LorviRelConfirmKVFieldSerializer.descriptor)
    // label and field_ref are required
    if (3 != (bitMask0 and 3)) {
      // With only label present, bitMask0 is 1, and 1 and 3 = 1 ≠ 3, so this throws before any
      // object is built.
      throwMissingFieldException(bitMask0, 3, LorviRelConfirmKVFieldSerializer.descriptor)
    }
    // Both !! assertions are guarded by the mask check above.
    return LorviRelConfirmKVField( label = label!!, fieldRef = fieldRef!!, )
  }

  override fun serialize(encoder: Encoder, `value`: LorviRelConfirmKVField) {
    val compositeEncoder = encoder.beginStructure(LorviRelConfirmKVFieldSerializer.descriptor)
    compositeEncoder.encodeStringElement(LorviRelConfirmKVFieldSerializer.descriptor, 0, value.label)
    compositeEncoder.encodeStringElement(LorviRelConfirmKVFieldSerializer.descriptor, 1, value.fieldRef)
    compositeEncoder.endStructure(LorviRelConfirmKVFieldSerializer.descriptor)
  }
}
