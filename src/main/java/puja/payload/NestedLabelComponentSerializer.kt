/*
 * Converts NestedLabelComponent to and from a kotlinx.serialization structure with two optional
 * keys, text and icon. deserialize, serialize and childSerializers all use the same indices: 0 for
 * text, through NestedTextWrapperSerializer, and 1 for icon, through IconComponentSerializer.
 * Decoding starts both fields at null and fills in whichever keys appear. Encoding writes a field
 * only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.IconComponent
import app.components2.IconComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.`internal`.GeneratedSerializer
import kotlinx.serialization.`internal`.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object NestedLabelComponentSerializer : GeneratedSerializer<NestedLabelComponent> {
  /**
   * Element indices follow the order of the addElement calls, so reordering them shifts every
   * index used below; isOptional lets the input omit either key.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.NestedLabelComponent",
      this, 2).also {
    it.addElement("text", isOptional = true)
    it.addElement("icon", isOptional = true)
  }


  public override fun deserialize(decoder: Decoder): NestedLabelComponent =
      decoder.decodeStructure(descriptor) {
    var text: NestedTextWrapper? = null
    var icon: IconComponent? = null
    while (true) {
      // An absent key leaves its field null, and any index other than 0, 1 or DECODE_DONE raises
      // UnknownFieldException.
      when (val index = decodeElementIndex(descriptor)) {
        0 -> text = decodeNullableSerializableElement(descriptor, 0, NestedTextWrapperSerializer,
            text)
        1 -> icon = decodeNullableSerializableElement(descriptor, 1, IconComponentSerializer, icon)
        CompositeDecoder.DECODE_DONE -> break
        else -> throw UnknownFieldException(index)
      }
    }
    NestedLabelComponent(text, icon)
  }

  public override fun serialize(encoder: Encoder, `value`: NestedLabelComponent): Unit =
      encoder.encodeStructure(descriptor) {
    // A null field is skipped unless the format asks for defaults, so a label with only an icon is
    // written without a text key.
    if (shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
      encodeNullableSerializableElement(descriptor, 0, NestedTextWrapperSerializer, value.text)
    }
    if (shouldEncodeElementDefault(descriptor, 1) || value.icon != null) {
      encodeNullableSerializableElement(descriptor, 1, IconComponentSerializer, value.icon)
    }
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      NestedTextWrapperSerializer.nullable, IconComponentSerializer.nullable)
}
