/*
 * Converts TextBoxPayload to and from a kotlinx.serialization structure of nine optional keys.
 * They cover the text, its size and style, the colors, the read more and read less labels, the
 * read more line count and an inset. The descriptor's addElement order fixes each key's index, and
 * deserialize, serialize and childSerializers all depend on that order. Only text is non-nullable:
 * it starts as an empty string, and every other field starts as null. Encoding writes each field
 * only when it differs from its start value or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.InsetsComponentSerializer
import app.components2.Inset
import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.`internal`.GeneratedSerializer
import kotlinx.serialization.`internal`.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object TextBoxPayloadSerializer : GeneratedSerializer<TextBoxPayload> {
  /**
   * Input keys use snake case, such as fg_color and read_more_lines, and indices run from 0 for
   * text to 8 for inset.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.TextBoxPayload", this, 9)
      .also {
    it.addElement("text", isOptional = true)
    it.addElement("size", isOptional = true)
    it.addElement("style", isOptional = true)
    it.addElement("fg_color", isOptional = true)
    it.addElement("bg_color", isOptional = true)
    it.addElement("read_more_text", isOptional = true)
    it.addElement("read_less_text", isOptional = true)
    it.addElement("read_more_lines", isOptional = true)
    it.addElement("inset", isOptional = true)
  }


  public override fun deserialize(decoder: Decoder): TextBoxPayload = decoder.decodeStructure(descriptor) {
    // A payload with no text key decodes with text as an empty string, never null.
    var text: String = ""
    var size: Int? = null
    var style: String? = null
    var fgColor: ColorComponent? = null
    var bgColor: ColorComponent? = null
    var readMoreText: String? = null
    var readLessText: String? = null
    var readMoreLines: Int? = null
    var inset: Inset? = null
    while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        // Text is read with decodeStringElement, not as a nullable element, so it is the one field
        // that cannot hold null.
        0 -> text = decodeStringElement(descriptor, 0)
        // size and read_more_lines use the nullable Int serializer, so both stay null when absent;
        // the current value is passed as the previous value.
        1 -> size = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), size)
        2 -> style = decodeNullableSerializableElement(descriptor, 2, String.serializer(), style)
        3 -> fgColor = decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer,
            fgColor)
        4 -> bgColor = decodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer,
            bgColor)
        5 -> readMoreText = decodeNullableSerializableElement(descriptor, 5, String.serializer(),
            readMoreText)
        6 -> readLessText = decodeNullableSerializableElement(descriptor, 6, String.serializer(),
            readLessText)
        7 -> readMoreLines = decodeNullableSerializableElement(descriptor, 7, Int.serializer(),
            readMoreLines)
        8 -> inset = decodeNullableSerializableElement(descriptor, 8, InsetsComponentSerializer,
            inset)
        // The loop stops on DECODE_DONE, and an index outside 0 to 8 raises UnknownFieldException.
        CompositeDecoder.DECODE_DONE -> break
        else -> throw UnknownFieldException(index)
      }
    }
    // The arguments are passed by position, in descriptor order.
    TextBoxPayload(text, size, style, fgColor, bgColor, readMoreText, readLessText, readMoreLines,
        inset)
  }

  public override fun serialize(encoder: Encoder, `value`: TextBoxPayload): Unit =
      encoder.encodeStructure(descriptor) {
    // An empty text is omitted unless defaults are requested, so a text of Hello writes the text
    // key and an empty text writes none.
    if (shouldEncodeElementDefault(descriptor, 0) || value.text != "") {
      encodeStringElement(descriptor, 0, value.text)
    }
    // Each nullable field is skipped when null, so a box with only text and inset set writes just
    // those two keys under default settings.
    if (shouldEncodeElementDefault(descriptor, 1) || value.size != null) {
      encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.size)
    }
    if (shouldEncodeElementDefault(descriptor, 2) || value.style != null) {
      encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.style)
    }
    if (shouldEncodeElementDefault(descriptor, 3) || value.fgColor != null) {
      encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.fgColor)
    }
    if (shouldEncodeElementDefault(descriptor, 4) || value.bgColor != null) {
      encodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, value.bgColor)
    }
    if (shouldEncodeElementDefault(descriptor, 5) || value.readMoreText != null) {
      encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.readMoreText)
    }
    if (shouldEncodeElementDefault(descriptor, 6) || value.readLessText != null) {
      encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.readLessText)
    }
    if (shouldEncodeElementDefault(descriptor, 7) || value.readMoreLines != null) {
      encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.readMoreLines)
    }
    if (shouldEncodeElementDefault(descriptor, 8) || value.inset != null) {
      encodeNullableSerializableElement(descriptor, 8, InsetsComponentSerializer, value.inset)
    }
  }

  /**
   * The order must match the descriptor: index 0 is the plain String serializer and the other
   * eight are nullable.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      Int.serializer().nullable, String.serializer().nullable, ColorComponentSerializer.nullable,
      ColorComponentSerializer.nullable, String.serializer().nullable,
      String.serializer().nullable, Int.serializer().nullable, InsetsComponentSerializer.nullable)
}
