/*
 * Writes and reads SectionHeaderWidgetV1 under the serial name section_header_widget_v1 with ten
 * optional keys: an id, event parameters, layout flags and sizes, a title and two icons. serialize
 * leaves out any field equal to the value it treats as the default: null for the objects, true for
 * visible and has_gutter, 100 for width_percent, 0 for top_margin and 8 for padding. deserialize
 * does not restore those defaults itself; it passes a ten-bit presence mask with the raw values to
 * the class constructor. Indices 0 to 9 must stay in the same order across the descriptor,
 * childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import app.components.MediaComponent
import app.components.MediaComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer

@OptIn(InternalSerializationApi::class)
object SectionHeaderWidgetSerializer : GeneratedSerializer<SectionHeaderWidgetV1> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("section_header_widget_v1", this, 10).apply {
    addElement("widget_id", true)
    addElement("event_params", true)
    addElement("visible", true)
    addElement("width_percent", true)
    addElement("has_gutter", true)
    addElement("top_margin", true)
    addElement("title", true)
    addElement("icon_leading", true)
    addElement("icon_trailing", true)
    addElement("padding", true)
  }

  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> {
    // The event-params serializer comes from entry 1 of SectionHeaderWidgetV1.serializers, a lazy
    // value cast unchecked to a map of String to Any.
    val eventParamsSerializer = SectionHeaderWidgetV1.serializers[1].value as KSerializer<Map<String, Any>>
    return arrayOf(
      String.serializer().nullable,
      eventParamsSerializer.nullable,
      Boolean.serializer(),
      Int.serializer(),
      Boolean.serializer(),
      Int.serializer(),
      TextComponentSerializer.nullable,
      MediaComponentSerializer.nullable,
      MediaComponentSerializer.nullable,
      Int.serializer(),
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: SectionHeaderWidgetV1) {
    val desc = descriptor
    encoder.beginStructure(desc).apply {
      val eventParamsSerializer = SectionHeaderWidgetV1.serializers[1].value as KSerializer<Map<String, Any>>
      if (shouldEncodeElementDefault(desc, 0) || value.id != null) encodeNullableSerializableElement(desc, 0, String.serializer(), value.id)
      if (shouldEncodeElementDefault(desc, 1) || value.eventParams != null) encodeNullableSerializableElement(desc, 1, eventParamsSerializer, value.eventParams)
      // visible is written only when false, so a visible header produces no key unless defaults
      // are forced.
      if (shouldEncodeElementDefault(desc, 2) || !value.visible) encodeBooleanElement(desc, 2, value.visible)
      // For example, a widthPercent of 50 is written, while 100 is left out.
      if (shouldEncodeElementDefault(desc, 3) || value.widthPercent != 100) encodeIntElement(desc, 3, value.widthPercent)
      // has_gutter follows the same rule as visible: only false is written.
      if (shouldEncodeElementDefault(desc, 4) || !value.hasGutter) encodeBooleanElement(desc, 4, value.hasGutter)
      if (shouldEncodeElementDefault(desc, 5) || value.topMargin != 0) encodeIntElement(desc, 5, value.topMargin)
      if (shouldEncodeElementDefault(desc, 6) || value.title != null) encodeNullableSerializableElement(desc, 6, TextComponentSerializer, value.title)
      if (shouldEncodeElementDefault(desc, 7) || value.iconLeading != null) encodeNullableSerializableElement(desc, 7, MediaComponentSerializer, value.iconLeading)
      if (shouldEncodeElementDefault(desc, 8) || value.iconTrailing != null) encodeNullableSerializableElement(desc, 8, MediaComponentSerializer, value.iconTrailing)
      // padding is omitted at 8, while a padding of 0 or 16 is written.
      if (shouldEncodeElementDefault(desc, 9) || value.padding != 8) encodeIntElement(desc, 9, value.padding)
      endStructure(desc)
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): SectionHeaderWidgetV1 {
    val desc = descriptor
    val dec = decoder.beginStructure(desc)
    var bitMask0 = 0
    var id: String? = null
    var eventParams: Map<String, Any>? = null
    // Primitives start at false or 0 and keep that value when their key is absent. The mask is
    // what tells such a placeholder apart from a real false or 0 read from input.
    var visible = false
    var widthPercent = 0
    var hasGutter = false
    var topMargin = 0
    var title: TextComponent? = null
    var iconLeading: MediaComponent? = null
    var iconTrailing: MediaComponent? = null
    var padding = 0
    val eventParamsSerializer = SectionHeaderWidgetV1.serializers[1].value as KSerializer<Map<String, Any>>
    var fieldsRead = true
    while (fieldsRead) {
      when (val idx = dec.decodeElementIndex(desc)) {
        0 -> {
          id = dec.decodeNullableSerializableElement(desc, 0, String.serializer(), id)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          eventParams = dec.decodeNullableSerializableElement(desc, 1, eventParamsSerializer, eventParams)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          visible = dec.decodeBooleanElement(desc, 2)
          // For input holding visible false and padding 4, the mask ends as 0x4 or 0x200, that is
          // 0x204. widthPercent stays 0 with bit 0x8 clear.
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          widthPercent = dec.decodeIntElement(desc, 3)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          hasGutter = dec.decodeBooleanElement(desc, 4)
          bitMask0 = bitMask0 or 0x10
        }
        5 -> {
          topMargin = dec.decodeIntElement(desc, 5)
          bitMask0 = bitMask0 or 0x20
        }
        6 -> {
          title = dec.decodeNullableSerializableElement(desc, 6, TextComponentSerializer, title)
          bitMask0 = bitMask0 or 0x40
        }
        7 -> {
          iconLeading = dec.decodeNullableSerializableElement(desc, 7, MediaComponentSerializer, iconLeading)
          bitMask0 = bitMask0 or 0x80
        }
        8 -> {
          iconTrailing = dec.decodeNullableSerializableElement(desc, 8, MediaComponentSerializer, iconTrailing)
          bitMask0 = bitMask0 or 0x100
        }
        9 -> {
          padding = dec.decodeIntElement(desc, 9)
          bitMask0 = bitMask0 or 0x200
        }
        DECODE_DONE -> fieldsRead = false
        else -> throw UnknownFieldException(idx)
      }
    }
    dec.endStructure(desc)
    // Argument order follows the element indices, with the mask first.
    return SectionHeaderWidgetV1(bitMask0, id, eventParams, visible, widthPercent, hasGutter, topMargin, title, iconLeading, iconTrailing, padding)
  }
}
