/*
 * Reads and writes NestedTextWrapper through kotlinx.serialization as five optional keys: text,
 * size, style, font and fg_color. Decoding gathers whichever keys arrive into nullable locals and
 * passes them straight to the constructor, so a missing key becomes null. Encoding writes a key
 * only when its value is non-null or when the format asks for defaults. The element indices 0 to 4
 * link the descriptor, childSerializers and both loops.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object NestedTextWrapperSerializer : GeneratedSerializer<NestedTextWrapper> {
  /**
   * Each element is marked optional, which lets decoding finish without every key present. The
   * serial name is this descriptor's identity for the format.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.NestedTextWrapper", this,
        5).apply {
      addElement("text", true)
      addElement("size", true)
      addElement("style", true)
      addElement("font", true)
      addElement("fg_color", true)
    }

  /**
   * The order must match the descriptor indices. Size is an Int, style and font are plain strings,
   * and every entry is wrapped as nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TitleComponentSerializer.nullable,
      Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
      ColorComponentSerializer.nullable)

  /**
   * Example: input holding only size 14 decodes to NestedTextWrapper(null, 14, null, null, null).
   * Unlike the tab bar payload, no field here has a non-null fallback.
   */
  override fun deserialize(decoder: Decoder): NestedTextWrapper = decoder.decodeStructure(descriptor) {
    var text: TitleComponent? = null
    var size: Int? = null
    var style: String? = null
    var font: String? = null
    var fgColor: ColorComponent? = null
    while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> text = decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer,
            text)
        // An explicit null for size goes through the nullable path and leaves the field null.
        1 -> size = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), size)
        2 -> style = decodeNullableSerializableElement(descriptor, 2, String.serializer(), style)
        3 -> font = decodeNullableSerializableElement(descriptor, 3, String.serializer(), font)
        4 -> fgColor = decodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer,
            fgColor)
        else -> throw UnknownFieldException(index)
      }
    }
    NestedTextWrapper(text, size, style, font, fgColor)
  }

  /**
   * Null fields are skipped unless shouldEncodeElementDefault reports that the format wants
   * defaults, so the output may hold fewer than five keys.
   */
  override fun serialize(encoder: Encoder, `value`: NestedTextWrapper) {
    encoder.encodeStructure(descriptor) {
      if (shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
        encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.text)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.size != null) {
        encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.size)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.style != null) {
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.style)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.font != null) {
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.font)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.fgColor != null) {
        encodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, value.fgColor)
      }
    }
  }
}
