/*
 * Writes and reads MembershipCardPlanV0 with two optional keys: bg_color as a nullable
 * ColorComponentV0, and lines as a list whose serializer is taken from entry 1 of
 * MembershipCardPlanV0.lineSerializers. bg_color is written only when non-null and lines only when
 * non-empty, unless the format asks for defaults. Reading collects the raw values and a presence
 * mask and hands all three to the class constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MembershipCardPlanSerializer : GeneratedSerializer<MembershipCardPlanV0> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.MembershipCardPlanV0", this, 2).apply {
    addElement("bg_color", true)
    addElement("lines", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val linesSerializer = MembershipCardPlanV0.lineSerializers[1].value
    return arrayOf(
      ColorComponentV0Serializer.nullable,
      linesSerializer,
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: MembershipCardPlanV0) {
    val desc = descriptor
    encoder.beginStructure(desc).apply {
      // The entry is lazy, hence value, and is cast to a list of Any? so it can encode
      // value.lines. The unchecked cast is why the suppression is present.
      val linesSerializer = MembershipCardPlanV0.lineSerializers[1].value as KSerializer<List<Any?>>
      if (shouldEncodeElementDefault(desc, 0) || value.bgColor != null) encodeNullableSerializableElement(desc, 0, ColorComponentV0Serializer, value.bgColor)
      // The list is compared by content, so a lines list with no entries is left out just like a
      // missing one.
      if (shouldEncodeElementDefault(desc, 1) || value.lines != emptyList<Any?>()) encodeSerializableElement(desc, 1, linesSerializer, value.lines)
      endStructure(desc)
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): MembershipCardPlanV0 {
    val desc = descriptor
    val dec = decoder.beginStructure(desc)
    var bitMask0 = 0
    var bgColor: ColorComponentV0? = null
    // Stays null when the input has no lines key.
    var lines: List<Any?>? = null
    val linesSerializer = MembershipCardPlanV0.lineSerializers[1].value as KSerializer<List<Any?>>
    var fieldsRead = true
    while (fieldsRead) {
      when (val idx = dec.decodeElementIndex(desc)) {
        0 -> {
          bgColor = dec.decodeNullableSerializableElement(desc, 0, ColorComponentV0Serializer, bgColor)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          lines = dec.decodeSerializableElement(desc, 1, linesSerializer, lines)
          // The mask records which keys appeared: bit 0x1 for bg_color and 0x2 for lines. Input
          // holding only lines yields 2, and input holding both yields 3.
          bitMask0 = bitMask0 or 0x2
        }
        DECODE_DONE -> fieldsRead = false
        else -> throw UnknownFieldException(idx)
      }
    }
    dec.endStructure(desc)
    return MembershipCardPlanV0(bitMask0, bgColor, lines)
  }
}
