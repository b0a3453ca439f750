/*
 * Converts RatingCardPayload to and from any kotlinx.serialization format by hand, mirroring its
 * eleven optional fields in one fixed index order. The descriptor names each element and marks it
 * optional, childSerializers lists the matching element serializers by the same indices, and
 * deserialize and serialize walk that index order through a composite decoder or encoder. Decoding
 * leaves every element missing from the input null, and encoding skips null elements unless the
 * format asks for defaults to be written.
 */
package app.model2

import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.TagComponent
import app.components2.TagComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RatingCardPayloadSerializer : GeneratedSerializer<RatingCardPayload> {
  /**
   * The element count of 11 must agree with the addElement calls below, and each element's
   * position here is the index used in childSerializers, deserialize and serialize.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.fennevia.features.puja.model.rating.RatingCardPayload", this, 11).apply {
      // The second argument true marks the element optional, so a format accepts input without it
      // instead of reporting a missing field.
      addElement("inset", true)
      addElement("bg_color", true)
      addElement("title", true)
      addElement("subtitle", true)
      addElement("good_text", true)
      addElement("bad_text", true)
      addElement("sel_icon", true)
      addElement("unsel_icon", true)
      addElement("recommendation", true)
      addElement("submit_button", true)
      addElement("rating_popup", true)
  }

  /**
   * The array order must match the descriptor indices: position 8 holds the recommendation
   * serializer because recommendation is element 8, and each is made nullable because every field
   * may be null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      InsetsComponentSerializer.nullable,
      ColorComponentSerializer.nullable,
      TitleComponentSerializer.nullable,
      TitleComponentSerializer.nullable,
      TitleComponentSerializer.nullable,
      TitleComponentSerializer.nullable,
      IconComponentSerializer.nullable,
      IconComponentSerializer.nullable,
      RecommendationSectionSerializer.nullable,
      ButtonComponentSerializer.nullable,
      TagComponentSerializer.nullable)

  public override fun deserialize(decoder: Decoder): RatingCardPayload {
    // beginStructure and the endStructure call after the loop bracket all element reads, so the
    // format consumes the whole enclosing object.
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Records which indices were read, one bit per index; input holding only title and bad_text
    // gives 0x4 or 0x20 = 0x24.
    var bitMask0 = 0
    var local0: Inset? = null
    var local1: ColorComponent? = null
    var local2: TitleComponent? = null
    var local3: TitleComponent? = null
    var local4: TitleComponent? = null
    var local5: TitleComponent? = null
    var local6: IconComponent? = null
    var local7: IconComponent? = null
    var local8: RecommendationSection? = null
    var local9: ButtonComponent? = null
    var local10: TagComponent? = null
    loop@ while(true) {
      // Elements arrive in input order, not index order; -1 means the structure has no more
      // elements.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
          -1 -> break@loop
          0 -> {
            // The current local is passed as the previous value and the result replaces it, so if
            // a key appears twice the later decode is what ends up in the payload.
            local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                InsetsComponentSerializer, local0)
            bitMask0 = bitMask0 or 0x1
          }
          1 -> {
            local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                ColorComponentSerializer, local1)
            bitMask0 = bitMask0 or 0x2
          }
          2 -> {
            local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                TitleComponentSerializer, local2)
            bitMask0 = bitMask0 or 0x4
          }
          3 -> {
            local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                TitleComponentSerializer, local3)
            bitMask0 = bitMask0 or 0x8
          }
          4 -> {
            local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
                TitleComponentSerializer, local4)
            bitMask0 = bitMask0 or 0x10
          }
          5 -> {
            local5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
                TitleComponentSerializer, local5)
            bitMask0 = bitMask0 or 0x20
          }
          6 -> {
            local6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
                IconComponentSerializer, local6)
            bitMask0 = bitMask0 or 0x40
          }
          7 -> {
            local7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7,
                IconComponentSerializer, local7)
            bitMask0 = bitMask0 or 0x80
          }
          8 -> {
            local8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 8,
                RecommendationSectionSerializer, local8)
            bitMask0 = bitMask0 or 0x100
          }
          9 -> {
            local9 = compositeDecoder.decodeNullableSerializableElement(descriptor, 9,
                ButtonComponentSerializer, local9)
            bitMask0 = bitMask0 or 0x200
          }
          10 -> {
            local10 = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
                TagComponentSerializer, local10)
            bitMask0 = bitMask0 or 0x400
          }
          else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Arguments go in constructor order; elements absent from the input are still null here, the
    // same as the constructor defaults.
    return RatingCardPayload(local0, local1, local2, local3, local4, local5, local6, local7, local8,
        local9, local10)
  }

  /**
   * Writes elements strictly in index order, whatever order the input had when it was decoded.
   */
  public override fun serialize(encoder: Encoder, `value`: RatingCardPayload): Unit {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Each element is written when the format asks for defaults or the field is non-null; for a
    // payload holding only a title, a format that skips defaults emits just the title element.
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 0) || `value`.inset != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 0,
          InsetsComponentSerializer, `value`.inset)
    }
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 1) || `value`.bgColor != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 1,
          ColorComponentSerializer, `value`.bgColor)
    }
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 2) || `value`.title != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 2,
          TitleComponentSerializer, `value`.title)
    }
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 3) || `value`.subtitle != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 3,
          TitleComponentSerializer, `value`.subtitle)
    }
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 4) || `value`.goodText != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 4,
          TitleComponentSerializer, `value`.goodText)
    }
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 5) || `value`.badText != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 5,
          TitleComponentSerializer, `value`.badText)
    }
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 6) || `value`.selectedIcon != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 6,
          IconComponentSerializer, `value`.selectedIcon)
    }
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 7) || `value`.unselectedIcon != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 7,
          IconComponentSerializer, `value`.unselectedIcon)
    }
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 8) || `value`.recommendation != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 8,
          RecommendationSectionSerializer, `value`.recommendation)
    }
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 9) || `value`.submitButton != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 9, ButtonComponentSerializer,
          `value`.submitButton)
    }
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 10) || `value`.ratingPopup != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 10, TagComponentSerializer,
          `value`.ratingPopup)
    }
    // Closing the structure after the eleven optional writes completes the object even when none
    // of them were written, giving an empty structure.
    compositeEncoder.endStructure(descriptor)
  }
}
