/*
 * Reads and writes MembershipCancelData by hand as four optional elements, status, valid_till,
 * message and membership, at indices 0 to 3. The key valid_till maps to the validTill property.
 * The nested membership uses MembershipState's own serializer, so that serializer's rules apply
 * inside that element. Decoding keeps null for anything absent, and encoding skips null elements
 * unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.membership

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object MembershipCancelDataSerializer : GeneratedSerializer<MembershipCancelData> {
  /**
   * These element names are the keys in the encoded form. Their order sets the indices used by
   * deserialize and serialize, and it must match childSerializers.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.fennevia.common.membership.MembershipCancelData", this, 4).apply {
    addElement("status", true)
    addElement("valid_till", true)
    addElement("message", true)
    addElement("membership", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
      String.serializer().nullable,
      Long.serializer().nullable,
      String.serializer().nullable,
      MembershipState.serializer().nullable,
      )

  public override fun deserialize(decoder: Decoder): MembershipCancelData {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var status: String? = null
    var validTill: Long? = null
    var message: String? = null
    var membership: MembershipState? = null
    var done = false
    // Fields may arrive in any order. For example, input holding only valid_till 1700 yields
    // MembershipCancelData(null, 1700, null, null), and any unknown index throws.
    while (!done) {
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> status = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
            String.serializer(), status)
        1 -> validTill = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
            Long.serializer(), validTill)
        2 -> message = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
            String.serializer(), message)
        // The nested object is decoded recursively, and an explicit null is accepted and kept.
        3 -> membership = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
            MembershipState.serializer(), membership)
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    return MembershipCancelData(status, validTill, message, membership)
  }

  public override fun serialize(encoder: Encoder, `value`: MembershipCancelData) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.status != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(),
          value.status)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.validTill != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Long.serializer(),
          value.validTill)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.message != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
          value.message)
    }
    // A null membership is left out unless defaults are requested, so an object with every field
    // null encodes as an empty structure.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.membership != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3,
          MembershipState.serializer(), value.membership)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
