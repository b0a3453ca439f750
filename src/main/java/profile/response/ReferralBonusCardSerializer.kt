/*
 * Reads and writes ReferralBonusCard as a structure of three optional nullable strings: image_url,
 * title and subtitle. deserialize loops over the element indices the decoder reports until it gets
 * -1. It stores each string in an untyped local and builds the card from whatever was seen. No
 * element is required, so there is no missing-field check, and an absent key becomes null.
 * serialize writes an element only when it is non-null or the encoder asks for defaults.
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReferralBonusCardSerializer
    : GeneratedSerializer<ReferralBonusCard> {
  // All three elements are marked optional, and their order sets indices 0, 1 and 2 used by the
  // methods below.
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralBonusCard",
          this, 3).also { it.addElement("image_url", true); it.addElement("title", true); it.addElement("subtitle", true) }

  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf<KSerializer<*>>(stringSerializer.nullable,
        stringSerializer.nullable, stringSerializer.nullable)
  }

  override fun deserialize(decoder: Decoder): ReferralBonusCard {
    val descriptor: SerialDescriptor = descriptor
    var imageUrl: Any? = null
    var seenMask = 0
    var title: Any? = null
    var subtitle: Any? = null
    var decoding = true
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    while(decoding) {
      // -1 ends the loop, and any index other than 0 to 2 throws UnknownFieldException.
      val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
      when(decodeElementIndex) {
        -1 -> decoding = false

        0 -> {
          // The earlier value is passed in, so a repeated key is decoded again and its last
          // occurrence wins.
          imageUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(),
              imageUrl)
          seenMask = seenMask or 1
        }

        1 -> {
          title = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(),
              title)
          seenMask = seenMask or 2
        }

        2 -> {
          subtitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(),
              subtitle)
          seenMask = seenMask or 4
        }

        else -> throw UnknownFieldException(decodeElementIndex)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Fields never seen stay null, which matches the constructor defaults.
    return ReferralBonusCard(imageUrl as String?, title as String?, subtitle as String?)
  }

  override fun serialize(encoder: Encoder, value: ReferralBonusCard) {
    val descriptor: SerialDescriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    // For example, a card with only a title writes element 1 alone when defaults are not encoded.
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.imageUrl != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(),
          value.imageUrl)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(),
          value.title)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.subtitle != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
          value.subtitle)
    }
    return compositeEncoder.endStructure(descriptor)
  }
}
