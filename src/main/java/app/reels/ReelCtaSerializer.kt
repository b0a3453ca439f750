/*
 * Converts ReelCta to and from a five-element structure: text, deeplink, link_type and
 * service_type are nullable strings, and social_proof is a nullable ReelSocialProof handled by
 * ReelSocialProofSerializer. Decoding loops over element indices and keeps each field null until
 * its key shows up. It then passes the five values to the ReelCta constructor by position, so the
 * descriptor, childSerializers, the when branches and the constructor call must all keep the same
 * element order. Encoding skips every null field unless the encoder asks for defaults to be
 * written.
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

object ReelCtaSerializer : GeneratedSerializer<ReelCta> {
  /**
   * Every element is marked optional, so the input may omit any key and that field stays null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.reels.domain.model.ReelCta", this, 5).also {
        it.addElement("text", true)
        it.addElement("deeplink", true)
        it.addElement("link_type", true)
        it.addElement("service_type", true)
        it.addElement("social_proof", true)
      }

  /**
   * Positions match the descriptor; entry 4 delegates to ReelSocialProofSerializer wrapped as
   * nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    ReelSocialProofSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): ReelCta {
    val dec: CompositeDecoder = decoder.beginStructure(descriptor)
    var field1: String? = null
    var field2: String? = null
    var field3: String? = null
    var field4: String? = null
    var field5: ReelSocialProof? = null
    // For input {"text":"Go","link_type":"web"} the loop sees index 0, then 2, then -1, yielding
    // ReelCta("Go", null, "web", null, null).
    loop@while (true) {
      when (val index = dec.decodeElementIndex(descriptor)) {
        0 -> field1 = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), field1)

        1 -> field2 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), field2)

        2 -> field3 = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), field3)

        3 -> field4 = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), field4)

        4 -> field5 = dec.decodeNullableSerializableElement(descriptor, 4, ReelSocialProofSerializer, field5)

        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    // Arguments are positional, so reordering ReelCta's constructor parameters would silently swap
    // the string fields, because four of them share the same type.
    return ReelCta(field1, field2, field3, field4, field5)
  }

  override fun serialize(encoder: Encoder, value: ReelCta) {
    val enc: CompositeEncoder = encoder.beginStructure(descriptor)
    // A null field is left out entirely rather than written as null, unless
    // shouldEncodeElementDefault returns true for its index.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.text != null)
      enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.text)
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.deeplink != null)
      enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.deeplink)
    if (enc.shouldEncodeElementDefault(descriptor, 2) || value.linkType != null)
      enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.linkType)
    if (enc.shouldEncodeElementDefault(descriptor, 3) || value.serviceType != null)
      enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.serviceType)
    if (enc.shouldEncodeElementDefault(descriptor, 4) || value.socialProof != null)
      enc.encodeNullableSerializableElement(descriptor, 4, ReelSocialProofSerializer, value.socialProof)
    enc.endStructure(descriptor)
  }
}
