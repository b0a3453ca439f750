/*
 * Maps ParagraphBlockPayload through a two-element descriptor: a TextBoxComponent under text and a
 * ColorComponent under link_color. Decoding fills whichever keys appear and leaves the rest null.
 * Encoding writes only the non-null values unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.TextBoxComponent
import app.components.TextBoxComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode")
object ParagraphBlockPayloadSerializer : GeneratedSerializer<ParagraphBlockPayload> {
  /**
   * The size of 2 must match the addElement calls. Both elements are optional, so an empty object
   * decodes to a payload with two nulls.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.ParagraphBlockPayload", this, 2)
      .apply {
        addElement("text", true)
        addElement("link_color", true)
      }

  /**
   * Index 0 is the text box and index 1 is the color, matching the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      TextBoxComponentSerializer.nullable,
      ColorComponentSerializer.nullable,
    )

  override fun deserialize(decoder: Decoder): ParagraphBlockPayload {
    val dec = decoder.beginStructure(descriptor)
    var text: TextBoxComponent? = null
    var linkColor: ColorComponent? = null
    var loop = true
    while (loop) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> loop = false
        0 -> text = dec.decodeNullableSerializableElement(descriptor, 0, TextBoxComponentSerializer, text)
        1 -> linkColor = dec.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, linkColor)
        else -> throw UnknownFieldException(i)
      }
    }
    // The decoder must leave this object before the payload is returned. Skipping this call would
    // leave the decoder positioned inside the object.
    dec.endStructure(descriptor)
    return ParagraphBlockPayload(text, linkColor)
  }

  override fun serialize(encoder: Encoder, value: ParagraphBlockPayload) {
    val enc = encoder.beginStructure(descriptor)
    // For example, with defaults off, text set and linkColor null, only the text key is written.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.text != null)
      enc.encodeNullableSerializableElement(descriptor, 0, TextBoxComponentSerializer, value.text)
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.linkColor != null)
      enc.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.linkColor)
    enc.endStructure(descriptor)
  }
}
