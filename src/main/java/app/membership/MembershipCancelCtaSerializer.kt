/*
 * Converts MembershipCancelCta to and from any kotlinx.serialization format by hand, with text and
 * enabled as optional elements 0 and 1. Decoding starts from the class defaults and overwrites
 * only the elements present in the input. Encoding writes an element only when it differs from its
 * default or when the encoder asks for defaults.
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
public object MembershipCancelCtaSerializer : GeneratedSerializer<MembershipCancelCta> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.fennevia.common.membership.MembershipCancelCta", this, 2).apply {
    addElement("text", true)
    addElement("enabled", true)
  }

  /**
   * The serializers are listed in descriptor index order; text is nullable and enabled is not.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
      String.serializer().nullable,
      Boolean.serializer(),
      )

  public override fun deserialize(decoder: Decoder): MembershipCancelCta {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var text: String? = null
    var enabled: Boolean = true
    var done = false
    // The loop reads elements in whatever order the input gives until DECODE_DONE, and an index
    // outside 0 and 1 throws UnknownFieldException.
    while (!done) {
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> text = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
            String.serializer(), text)
        1 -> enabled = compositeDecoder.decodeBooleanElement(descriptor, 1)
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure is called only after every element has been read, closing the structure opened
    // above.
    compositeDecoder.endStructure(descriptor)
    return MembershipCancelCta(text, enabled)
  }

  public override fun serialize(encoder: Encoder, `value`: MembershipCancelCta) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(),
          value.text)
    }
    // When defaults are not requested, MembershipCancelCta(null, true) encodes as an empty
    // structure, which is {} in JSON, while enabled = false writes {"enabled":false}.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.enabled != true) {
      compositeEncoder.encodeBooleanElement(descriptor, 1, value.enabled)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
