/*
 * Converts CurvedTabBarPayload to and from a structured format through kotlinx.serialization,
 * using the keys items, bg_color, sel_color, unsel_color, divider and inset. The descriptor fixes
 * an index for each key, and childSerializers, the decode branches and the encode calls all depend
 * on that same index order. Decoding gathers each key into a local and builds the payload once the
 * input ends. Encoding writes a key only when its value differs from its default or when the
 * format asks for defaults.
 */
package puja.payload

import app.components2.ColorComponentSerializer
import app.components2.DividerComponentSerializer
import app.components2.DividerComponent
import app.components2.ColorComponent
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object CurvedTabBarPayloadSerializer : GeneratedSerializer<CurvedTabBarPayload> {
  /**
   * All six elements are added as optional, so a decoder accepts input that lacks any of them. The
   * serial name given here identifies this descriptor to the format and differs from the Kotlin
   * package.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.CurvedTabBarPayload", this,
        6).apply {
      addElement("items", true)
      addElement("bg_color", true)
      addElement("sel_color", true)
      addElement("unsel_color", true)
      addElement("divider", true)
      addElement("inset", true)
    }

  /**
   * Entry i must be the serializer used for element i below. The serializer for items comes from
   * the payload's own lazySerializers rather than being named here.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      CurvedTabBarPayload.lazySerializers[0].value, ColorComponentSerializer.nullable,
      ColorComponentSerializer.nullable, ColorComponentSerializer.nullable,
      DividerComponentSerializer.nullable, InsetsComponentSerializer.nullable)

  /**
   * Keys may arrive in any order, so values wait in locals until decodeElementIndex returns
   * DECODE_DONE. A key that appears twice is decoded again with the earlier value passed in, and
   * the later result is kept.
   */
  override fun deserialize(decoder: Decoder): CurvedTabBarPayload = decoder.decodeStructure(descriptor) {
    val lazySerializers = CurvedTabBarPayload.lazySerializers
    var items: List<CurvedTabItem?>? = null
    var bgColor: ColorComponent? = null
    var selColor: ColorComponent? = null
    var unselColor: ColorComponent? = null
    var divider: DividerComponent? = null
    var inset: Inset? = null
    while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        // Items is decoded through the non-nullable path, unlike the five component fields that
        // follow.
        0 -> items = decodeSerializableElement(descriptor, 0,
            lazySerializers[0].value as KSerializer<List<CurvedTabItem?>>, items)
        1 -> bgColor = decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer,
            bgColor)
        2 -> selColor = decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer,
            selColor)
        3 -> unselColor = decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer,
            unselColor)
        4 -> divider = decodeNullableSerializableElement(descriptor, 4, DividerComponentSerializer,
            divider)
        5 -> inset = decodeNullableSerializableElement(descriptor, 5, InsetsComponentSerializer,
            inset)
        else -> throw UnknownFieldException(index)
      }
    }
    // Items missing from the input fall back to the empty default
    CurvedTabBarPayload(items ?: emptyList(), bgColor, selColor, unselColor, divider, inset)
  }

  /**
   * Example: items is empty, only bgColor is set, and the format does not encode defaults. Then
   * only bg_color is written, and decoding that output restores items as an empty list through the
   * fallback above.
   */
  override fun serialize(encoder: Encoder, `value`: CurvedTabBarPayload) {
    encoder.encodeStructure(descriptor) {
      val lazySerializers = CurvedTabBarPayload.lazySerializers
      // The check uses list equality, so any empty list counts as the default, not only the
      // emptyList instance.
      if (shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<CurvedTabItem>()) {
        encodeSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<List<CurvedTabItem?>>, value.items)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
        encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.bgColor)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.selColor != null) {
        encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.selColor)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.unselColor != null) {
        encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.unselColor)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.divider != null) {
        encodeNullableSerializableElement(descriptor, 4, DividerComponentSerializer, value.divider)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || value.inset != null) {
        encodeNullableSerializableElement(descriptor, 5, InsetsComponentSerializer, value.inset)
      }
    }
  }
}
