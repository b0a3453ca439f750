/*
 * Converts ReferralCtaState to and from a structure with two optional string elements, icon_url at
 * index 0 and text at index 1. The descriptor, childSerializers and both the when and if chains
 * must keep that same index order. Missing keys decode to null, and null properties are left out
 * on encode unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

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

@OptIn(InternalSerializationApi::class)
object ReferralCtaStateSerializer : GeneratedSerializer<ReferralCtaState> {
  /**
   * Declares 2 elements, and the count must match the addElement calls.
   */
  override val descriptor: SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
              "com.fennevia.features.profile.network.response.ReferralCtaState",
              this,
              2,
          )
          .apply {
            addElement("icon_url", isOptional = true)
            addElement("text", isOptional = true)
          }

  /**
   * Both entries are nullable string serializers, one for each optional element.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          String.serializer().nullable,
          String.serializer().nullable,
      )

  override fun deserialize(decoder: Decoder): ReferralCtaState {
    val dec = decoder.beginStructure(descriptor)
    var iconUrl: String? = null
    var text: String? = null
    var done = false
    // Reads indices until DECODE_DONE. Input key order does not matter, since each index selects
    // its own variable.
    while (!done) {
      when (val idx = dec.decodeElementIndex(descriptor)) {
        0 ->
            iconUrl =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    iconUrl,
                )
        1 ->
            text =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    text,
                )
        // An index other than 0, 1 or DECODE_DONE throws UnknownFieldException with that index.
        CompositeDecoder.DECODE_DONE -> done = true
        else -> throw UnknownFieldException(idx)
      }
    }
    dec.endStructure(descriptor)
    return ReferralCtaState(iconUrl = iconUrl, text = text)
  }

  override fun serialize(
      encoder: Encoder,
      value: ReferralCtaState,
  ) {
    val enc = encoder.beginStructure(descriptor)
    // For example, ReferralCtaState(iconUrl = null, text = "Invite") under Json's default settings
    // encodes only the text element.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          0,
          String.serializer(),
          value.iconUrl,
      )
    }
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
      enc.encodeNullableSerializableElement(
          descriptor,
          1,
          String.serializer(),
          value.text,
      )
    }
    enc.endStructure(descriptor)
  }
}
