// Builds on serialization internals that are normally only used by the compiler plugin.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.puja.booking

import app.components2.BalloonComponentSerializer
import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.DividerComponent
import app.components2.DividerComponentSerializer
import app.components2.InsetsComponentSerializer
import app.components2.Inset
import app.components2.LabelComponent
import app.components2.LabelComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TagComponent
import app.components2.TagComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import app.components2.BalloonComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written KSerializer for PujaOrderPayload with 13 elements numbered 0..12. The descriptor,
 * childSerializers, deserialize and serialize must list these at the same indices. Every element
 * is nullable with a null default.
 */
object PujaOrderPayloadSerializer : GeneratedSerializer<PujaOrderPayload> {
  /**
   * Registers the 13 input keys as optional elements, so any of them may be absent. The count
   * argument must match the number of addElement calls.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.PujaOrderPayload", this, 13).also {
      it.addElement("inset", true)
      it.addElement("bg_color", true)
      it.addElement("tag", true)
      // order_id at index 3 maps to the orderId property.
      it.addElement("order_id", true)
      // The date key at index 4 is stored in the bookedOn property, not in a property called date.
      it.addElement("date", true)
      it.addElement("divider", true)
      it.addElement("title", true)
      // location at index 7 uses LabelComponent, unlike the TitleComponent used by order_id, date
      // and title.
      it.addElement("location", true)
      it.addElement("image", true)
      it.addElement("balloon", true)
      it.addElement("primary_cta", true)
      // rating at index 11 is read and written with PujaOrderRatingComponentSerializer.
      it.addElement("rating", true)
      it.addElement("border", true)
    }

  /**
   * Element serializers in descriptor order, each wrapped with nullable. Indices 3, 4 and 6 all
   * use TitleComponentSerializer, so swapping those entries would not show up as a type error.
   */
  override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(
    InsetsComponentSerializer.nullable,
    ColorComponentSerializer.nullable,
    TagComponentSerializer.nullable,
    TitleComponentSerializer.nullable,
    TitleComponentSerializer.nullable,
    DividerComponentSerializer.nullable,
    TitleComponentSerializer.nullable,
    LabelComponentSerializer.nullable,
    MediaComponentSerializer.nullable,
    BalloonComponentSerializer.nullable,
    ButtonComponentSerializer.nullable,
    PujaOrderRatingComponentSerializer.nullable,
    BorderComponentSerializer.nullable,
  )

  /**
   * Collects elements into null-initialised locals in input order, then builds the payload after
   * the structure ends. Any key missing from the input leaves its field null. For example, input
   * with only order_id and date runs branches 3 and 4 and returns a payload with just orderId and
   * bookedOn set.
   */
  override fun deserialize(decoder: Decoder): PujaOrderPayload {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var inset: Inset? = null
    var bgColor: ColorComponent? = null
    var tag: TagComponent? = null
    var orderId: TitleComponent? = null
    var bookedOn: TitleComponent? = null
    var divider: DividerComponent? = null
    var title: TitleComponent? = null
    var location: LabelComponent? = null
    var image: MediaComponent? = null
    var balloon: BalloonComponent? = null
    var primaryCta: ButtonComponent? = null
    var rating: PujaOrderRatingComponent? = null
    var border: BorderComponent? = null
    var isDecoding = true

    while (isDecoding) {
      // Each decoded key yields its descriptor index, in the order the keys appear in the input.
      // DECODE_DONE ends the loop, and an index beyond 12 reaches else and throws
      // UnknownFieldException.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> isDecoding = false
        // Every branch passes the current local as previousValue. If a key repeats, the field
        // keeps whatever the later decode returns.
        0 -> inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset)
        1 -> bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, bgColor)
        2 -> tag = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, TagComponentSerializer, tag)
        3 -> orderId = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, orderId)
        4 -> bookedOn = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, bookedOn)
        5 -> divider = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, DividerComponentSerializer, divider)
        6 -> title = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, TitleComponentSerializer, title)
        7 -> location = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, LabelComponentSerializer, location)
        8 -> image = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, MediaComponentSerializer, image)
        9 -> balloon = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, BalloonComponentSerializer, balloon)
        // primary_cta at index 10 holds a ButtonComponent.
        10 -> primaryCta = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, ButtonComponentSerializer, primaryCta)
        11 -> rating = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, PujaOrderRatingComponentSerializer, rating)
        12 -> border = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, BorderComponentSerializer, border)
        else -> throw UnknownFieldException(index)
      }
    }
    // Finishes the structure before construction. The decoder needs this call after DECODE_DONE to
    // consume the end of the object.
    compositeDecoder.endStructure(descriptor)
    // All 13 locals go straight into the constructor with no fallback, since every field's default
    // is null.
    return PujaOrderPayload(
      inset = inset,
      bgColor = bgColor,
      tag = tag,
      orderId = orderId,
      bookedOn = bookedOn,
      divider = divider,
      title = title,
      location = location,
      image = image,
      balloon = balloon,
      primaryCta = primaryCta,
      rating = rating,
      border = border,
    )
  }

  /**
   * Writes an element only when the encoder requests defaults or the value is non-null. With
   * Json's default encodeDefaults=false, a payload with only title set encodes as one title key.
   */
  override fun serialize(encoder: Encoder, value: PujaOrderPayload) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // The same condition guards each index. A new element needs its own check with the matching
    // index and serializer.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.bgColor)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.tag != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, TagComponentSerializer, value.tag)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.orderId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, value.orderId)
    }
    // bookedOn is written under the date key because index 4 carries that serial name.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.bookedOn != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, value.bookedOn)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.divider != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, DividerComponentSerializer, value.divider)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.title != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6, TitleComponentSerializer, value.title)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.location != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7, LabelComponentSerializer, value.location)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.image != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 8, MediaComponentSerializer, value.image)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.balloon != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 9, BalloonComponentSerializer, value.balloon)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.primaryCta != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 10, ButtonComponentSerializer, value.primaryCta)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.rating != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 11, PujaOrderRatingComponentSerializer, value.rating)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.border != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 12, BorderComponentSerializer, value.border)
    }
    // Closes the structure opened above with the same descriptor.
    compositeEncoder.endStructure(descriptor)
  }
}
