/*
 * Encodes and decodes ReelContinueCtaTheme through the library's internal generated-serializer
 * interface, using a one-element descriptor for the optional "label" key. The file-level opt-in
 * and suppression let it reach those internal classes. Decoding reads element indices until the
 * decoder reports the end, then builds the theme. Encoding writes label only when it is non-null
 * or the encoder asks for defaults, so a null label produces an empty structure unless defaults
 * are on.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReelContinueCtaThemeSerializer : GeneratedSerializer<ReelContinueCtaTheme> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.reels.domain.model.ReelContinueCtaTheme", this, 1).also {
        it.addElement("label", true)
      }

  /**
   * Element serializers in descriptor order; the label entry is nullable to match the optional
   * field.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    ReelContinueCtaLabel.serializer().nullable,
  )

  override fun deserialize(decoder: Decoder): ReelContinueCtaTheme {
    val dec: CompositeDecoder = decoder.beginStructure(descriptor)
    var field1: ReelContinueCtaLabel? = null
    loop@while (true) {
      // Index -1 marks the end of the structure; any index other than 0 raises
      // UnknownFieldException.
      when (val index = dec.decodeElementIndex(descriptor)) {
        0 -> field1 = dec.decodeNullableSerializableElement(descriptor, 0, ReelContinueCtaLabel.serializer(), field1)

        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    return ReelContinueCtaTheme(field1)
  }

  override fun serialize(encoder: Encoder, value: ReelContinueCtaTheme) {
    val enc: CompositeEncoder = encoder.beginStructure(descriptor)
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.label != null)
      enc.encodeNullableSerializableElement(descriptor, 0, ReelContinueCtaLabel.serializer(), value.label)
    enc.endStructure(descriptor)
  }
}
