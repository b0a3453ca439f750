/*
 * Converts BHL2SupportCall to and from a serial form with six optional, nullable elements: icon,
 * number, sub_text, divider, icon_copy and border. deserialize loops over whatever element indexes
 * the decoder reports and decodes each one with its component serializer, then builds the object
 * once DECODE_DONE arrives. serialize writes only non-null elements unless the encoder asks for
 * defaults. The descriptor's element order, childSerializers, the when branches and the
 * constructor call all share the indexes 0 to 5.
 */
package app.puja.booking

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.DividerComponent
import app.components2.DividerComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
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

object BHL2SupportCallSerializer : GeneratedSerializer<BHL2SupportCall> {
  /**
   * sub_text and icon_copy are snake_case keys, matching the SerialName annotations on the data
   * class; all six elements are optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.fennevia.features.puja.model.booking.BHL2SupportCall", this, 6).apply {
    addElement("icon", true)
    addElement("number", true)
    addElement("sub_text", true)
    addElement("divider", true)
    addElement("icon_copy", true)
    addElement("border", true)
  }

  /**
   * Two pairs share a serializer: icon and icon_copy use IconComponentSerializer, and number and
   * sub_text use TitleComponentSerializer, so only the index tells each pair apart.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IconComponentSerializer.nullable,
      TitleComponentSerializer.nullable,
      TitleComponentSerializer.nullable,
      DividerComponentSerializer.nullable,
      IconComponentSerializer.nullable,
      BorderComponentSerializer.nullable)

  /**
   * Each local stays null when its key never appears, which matches the null defaults of the data
   * class.
   */
  override fun deserialize(decoder: Decoder): BHL2SupportCall {
    var icon: IconComponent? = null
    var number: TitleComponent? = null
    var subText: TitleComponent? = null
    var divider: DividerComponent? = null
    var iconCopy: IconComponent? = null
    var border: BorderComponent? = null

    val input = decoder.beginStructure(descriptor)
    // Decoding follows the order of the input, not the indexes; a key seen twice is decoded again
    // and the last result is kept.
    loop@ while (true) {
      val i = input.decodeElementIndex(descriptor)
      if (i == CompositeDecoder.DECODE_DONE) break@loop
      // Any index other than 0 to 5 ends decoding with UnknownFieldException.
      when (i) {
        0 -> {
          icon = input.decodeNullableSerializableElement(descriptor, 0, IconComponentSerializer,
              icon)
        }
        1 -> {
          number = input.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer,
              number)
        }
        2 -> {
          subText = input.decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer,
              subText)
        }
        3 -> {
          divider = input.decodeNullableSerializableElement(descriptor, 3,
              DividerComponentSerializer, divider)
        }
        4 -> {
          iconCopy = input.decodeNullableSerializableElement(descriptor, 4, IconComponentSerializer,
              iconCopy)
        }
        5 -> {
          border = input.decodeNullableSerializableElement(descriptor, 5,
              BorderComponentSerializer, border)
        }
        else -> throw UnknownFieldException(i)
      }
    }

    // endStructure comes after the loop so the decoder can finish the object before the value is
    // built.
    input.endStructure(descriptor)
    // The arguments are positional and must stay in the order icon, number, subText, divider,
    // iconCopy, border; swapping the two TitleComponent values would compile without error.
    return BHL2SupportCall(icon, number, subText, divider, iconCopy, border)
  }

  override fun serialize(encoder: Encoder, value: BHL2SupportCall) {
    val output: CompositeEncoder = encoder.beginStructure(descriptor)

    // Example: a null icon with defaults off leaves out the icon key, while with defaults on the
    // key is written as null.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.icon != null) {
      output.encodeNullableSerializableElement(descriptor, 0, IconComponentSerializer,
          value.icon)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.number != null) {
      output.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer,
          value.number)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.subText != null) {
      output.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer,
          value.subText)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.divider != null) {
      output.encodeNullableSerializableElement(descriptor, 3, DividerComponentSerializer,
          value.divider)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.iconCopy != null) {
      output.encodeNullableSerializableElement(descriptor, 4, IconComponentSerializer,
          value.iconCopy)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.border != null) {
      output.encodeNullableSerializableElement(descriptor, 5, BorderComponentSerializer,
          value.border)
    }

    output.endStructure(descriptor)
  }
}
