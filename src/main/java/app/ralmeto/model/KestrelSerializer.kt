/*
 * Hand-written kotlinx serializer for HoroscopeGridItem: five nullable component elements (title,
 * image, cta, border, bg_color) followed by a boolean selected flag. The descriptor fixes element
 * indexes 0 to 5, and childSerializers, the decode branches and the encode calls must follow that
 * order. Components are decoded through their own serializers with the previous value passed in,
 * and they stay null when absent; selected defaults to false. Serialize writes an element only
 * when it differs from that default or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.BorderComponent
import app.components.BorderComponentSerializer
import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.MediaComponent
import app.components.MediaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object KestrelSerializer : GeneratedSerializer<HoroscopeGridItem> {
  override val descriptor: SerialDescriptor = run {
    val sd = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.HoroscopeGridItem", KestrelSerializer, 6)
    sd.addElement("title", isOptional = true)
    sd.addElement("image", isOptional = true)
    sd.addElement("cta", isOptional = true)
    sd.addElement("border", isOptional = true)
    sd.addElement("bg_color", isOptional = true)
    sd.addElement("selected", isOptional = true)
    sd
  }

  /**
   * Component serializers are wrapped with nullable so that null is a valid element value; the
   * boolean serializer is not wrapped, matching the non-null selected field.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    TitleComponentSerializer.nullable,
    MediaComponentSerializer.nullable,
    CtaComponentSerializer.nullable,
    BorderComponentSerializer.nullable,
    ColorComponentSerializer.nullable,
    Boolean.serializer()
  )

  override fun deserialize(decoder: Decoder): HoroscopeGridItem {
    var title: TitleComponent? = null
    var image: MediaComponent? = null
    var cta: CtaComponent? = null
    var border: BorderComponent? = null
    var bgColor: ColorComponent? = null
    // Starts at false, so an item whose input has no selected key is built unselected.
    var selected = false
    val input = decoder.beginStructure(descriptor)
    var idx = 1
    // Reads element indexes until -1 ends the structure; indexes beyond 5 throw
    // UnknownFieldException.
    loop@ while (idx != 0) {
      val i = input.decodeElementIndex(descriptor)
      when (i) {
        -1 -> idx = 0
        0 -> {
          title = input.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
        }
        1 -> {
          image = input.decodeNullableSerializableElement(descriptor, 1, MediaComponentSerializer, image)
        }
        2 -> {
          cta = input.decodeNullableSerializableElement(descriptor, 2, CtaComponentSerializer, cta)
        }
        3 -> {
          border = input.decodeNullableSerializableElement(descriptor, 3, BorderComponentSerializer, border)
        }
        4 -> {
          bgColor = input.decodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, bgColor)
        }
        5 -> {
          selected = input.decodeBooleanElement(descriptor, 5)
        }
        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    // Example: an input holding only cta and selected true yields an item with cta set, selected
    // true and the other four components null.
    return HoroscopeGridItem(title = title, image = image, cta = cta, border = border, bg_color = bgColor, selected = selected)
  }

  override fun serialize(encoder: Encoder, value: HoroscopeGridItem) {
    val output = encoder.beginStructure(descriptor)
    // Null components are skipped when defaults are not requested; a present title is written
    // through the nullable element encoder.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) output.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.image != null) output.encodeNullableSerializableElement(descriptor, 1, MediaComponentSerializer, value.image)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.cta != null) output.encodeNullableSerializableElement(descriptor, 2, CtaComponentSerializer, value.cta)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.border != null) output.encodeNullableSerializableElement(descriptor, 3, BorderComponentSerializer, value.border)
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.bg_color != null) output.encodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, value.bg_color)
    // Only a true flag is written unless defaults are requested, so an unselected item with no
    // components encodes an empty structure.
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.selected) output.encodeBooleanElement(descriptor, 5, value.selected)
    output.endStructure(descriptor)
  }
}
