/*
 * Converts CalloutPayload to and from any kotlinx.serialization format by hand, using a descriptor
 * with four optional elements. deserialize reads the elements by index in whatever order the input
 * gives them, and serialize writes them back under the same indices. The element order must agree
 * in the descriptor, in childSerializers, in deserialize and in serialize, because index 2 means
 * border_color in all four places.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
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
object CalloutPayloadSerializer : GeneratedSerializer<CalloutPayload> {
  /**
   * The count of 4 must equal the number of addElement calls. Each element is marked optional, so
   * a missing key leaves its field null instead of failing.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.CalloutPayload", this, 4)
      .apply {
        addElement("title", true)
        addElement("text", true)
        addElement("border_color", true)
        addElement("bg_color", true)
      }

  /**
   * The descriptor takes its element types from this array, so entry i must be the serializer for
   * element i. All four entries are nullable because every field may hold null.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      TitleComponentSerializer.nullable,
      TitleComponentSerializer.nullable,
      ColorComponentSerializer.nullable,
      ColorComponentSerializer.nullable,
    )

  override fun deserialize(decoder: Decoder): CalloutPayload {
    val dec = decoder.beginStructure(descriptor)
    var title: TitleComponent? = null
    var text: TitleComponent? = null
    var borderColor: ColorComponent? = null
    var bgColor: ColorComponent? = null
    var loop = true
    while (loop) {
      // Indices arrive in input order, not in declaration order. DECODE_DONE ends the loop, and
      // any other unexpected index throws. The current value is passed in as the previous value,
      // and when a key appears twice the later result is kept.
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> loop = false
        0 -> title = dec.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
        1 -> text = dec.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, text)
        2 -> borderColor = dec.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, borderColor)
        3 -> bgColor = dec.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, bgColor)
        else -> throw UnknownFieldException(i)
      }
    }
    // The object is closed before the payload is built. Fields that were never seen stay null.
    dec.endStructure(descriptor)
    return CalloutPayload(title, text, borderColor, bgColor)
  }

  override fun serialize(encoder: Encoder, value: CalloutPayload) {
    val enc = encoder.beginStructure(descriptor)
    // A field is written only when the format asks for defaults or the value is non-null. With
    // defaults off, a callout whose title is null produces no title key at all.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.title != null)
      enc.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.text != null)
      enc.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.text)
    if (enc.shouldEncodeElementDefault(descriptor, 2) || value.borderColor != null)
      enc.encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.borderColor)
    if (enc.shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null)
      enc.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.bgColor)
    enc.endStructure(descriptor)
  }
}
