/*
 * Reads and writes ReelSocialProof as a two-element structure keyed "text" and "thumbnail_url",
 * with the second key mapped to thumbnailUrl. ReelCtaSerializer uses this object for its
 * social_proof element. Decoding collects both strings, each null unless present, and passes them
 * to the constructor in that order. Encoding omits any null field unless the encoder asks for
 * defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reels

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

object ReelSocialProofSerializer : GeneratedSerializer<ReelSocialProof> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.reels.domain.model.ReelSocialProof", this, 2).also {
        it.addElement("text", true)
        it.addElement("thumbnail_url", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    String.serializer().nullable,
  )

  override fun deserialize(decoder: Decoder): ReelSocialProof {
    val dec: CompositeDecoder = decoder.beginStructure(descriptor)
    var field1: String? = null
    var field2: String? = null
    // Input {"thumbnail_url":"u"} yields index 1, then -1, giving ReelSocialProof(null, "u").
    loop@while (true) {
      when (val index = dec.decodeElementIndex(descriptor)) {
        0 -> field1 = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), field1)

        1 -> field2 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), field2)

        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    return ReelSocialProof(field1, field2)
  }

  override fun serialize(encoder: Encoder, value: ReelSocialProof) {
    val enc: CompositeEncoder = encoder.beginStructure(descriptor)
    // Writing ReelSocialProof(null, null) with defaults off produces an empty object.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.text != null)
      enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.text)
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.thumbnailUrl != null)
      enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.thumbnailUrl)
    enc.endStructure(descriptor)
  }
}
