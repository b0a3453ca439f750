/*
 * Converts BHL2SupportCardPayload to and from a serial form of six optional elements: inset,
 * bg_color, title, call, button_1 and button_2. The call element holds a nested BHL2SupportCall
 * and hands it to BHL2SupportCallSerializer, so a card's call block is decoded and encoded through
 * that serializer's own loop. Indexes 0 to 5 link the descriptor, childSerializers, the decode
 * branches and the encode checks. Null elements are left out unless defaults are requested.
 */
package app.puja.booking

import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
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

object BHL2SupportCardPayloadSerializer : GeneratedSerializer<BHL2SupportCardPayload> {
  /**
   * button1 and button2 are matched to the keys button_1 and button_2 only through their indexes 4
   * and 5.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.fennevia.features.puja.model.booking.BHL2SupportCardPayload", this, 6).apply {
    addElement("inset", true)
    addElement("bg_color", true)
    addElement("title", true)
    addElement("call", true)
    addElement("button_1", true)
    addElement("button_2", true)
  }

  /**
   * inset uses InsetsComponentSerializer even though its type is Inset; both buttons share
   * ButtonComponentSerializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      InsetsComponentSerializer.nullable,
      ColorComponentSerializer.nullable,
      TitleComponentSerializer.nullable,
      BHL2SupportCallSerializer.nullable,
      ButtonComponentSerializer.nullable,
      ButtonComponentSerializer.nullable)

  /**
   * Every local starts null, so a missing key yields a null property; unlike the divider width,
   * there is no non-null default to restore here.
   */
  override fun deserialize(decoder: Decoder): BHL2SupportCardPayload {
    var inset: Inset? = null
    var bgColor: ColorComponent? = null
    var title: TitleComponent? = null
    var call: BHL2SupportCall? = null
    var button1: ButtonComponent? = null
    var button2: ButtonComponent? = null

    val input = decoder.beginStructure(descriptor)
    // Elements arrive in input order; a repeated key decodes again and its last value wins, and
    // any index outside 0 to 5 throws UnknownFieldException.
    loop@ while (true) {
      val i = input.decodeElementIndex(descriptor)
      if (i == CompositeDecoder.DECODE_DONE) break@loop
      when (i) {
        0 -> {
          inset = input.decodeNullableSerializableElement(descriptor, 0,
              InsetsComponentSerializer, inset)
        }
        1 -> {
          bgColor = input.decodeNullableSerializableElement(descriptor, 1,
              ColorComponentSerializer, bgColor)
        }
        2 -> {
          title = input.decodeNullableSerializableElement(descriptor, 2,
              TitleComponentSerializer, title)
        }
        3 -> {
          // BHL2SupportCallSerializer decodes the whole nested call object, beginning and ending
          // its own structure.
          call = input.decodeNullableSerializableElement(descriptor, 3,
              BHL2SupportCallSerializer, call)
        }
        4 -> {
          button1 = input.decodeNullableSerializableElement(descriptor, 4,
              ButtonComponentSerializer, button1)
        }
        5 -> {
          button2 = input.decodeNullableSerializableElement(descriptor, 5,
              ButtonComponentSerializer, button2)
        }
        else -> throw UnknownFieldException(i)
      }
    }

    input.endStructure(descriptor)
    // The arguments are positional, in index order; swapping button1 and button2 would silently
    // swap the two buttons, since they share a type.
    return BHL2SupportCardPayload(inset, bgColor, title, call, button1, button2)
  }

  override fun serialize(encoder: Encoder, value: BHL2SupportCardPayload) {
    val output: CompositeEncoder = encoder.beginStructure(descriptor)

    if (output.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
      output.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer,
          value.inset)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
      output.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer,
          value.bgColor)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
      output.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer,
          value.title)
    }
    // A null call is left out entirely; a non-null call is written as a nested structure, which in
    // turn drops its own null fields.
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.call != null) {
      output.encodeNullableSerializableElement(descriptor, 3, BHL2SupportCallSerializer,
          value.call)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.button1 != null) {
      output.encodeNullableSerializableElement(descriptor, 4, ButtonComponentSerializer,
          value.button1)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.button2 != null) {
      output.encodeNullableSerializableElement(descriptor, 5, ButtonComponentSerializer,
          value.button2)
    }

    // This closes the structure opened at the start; each beginStructure needs this matching call.
    output.endStructure(descriptor)
  }
}
