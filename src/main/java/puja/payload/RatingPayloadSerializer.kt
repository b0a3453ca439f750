/*
 * Converts RatingPayload to and from a kotlinx.serialization structure of nine optional keys. The
 * descriptor's addElement order gives each key its index, and the decode branches, the encode
 * checks and childSerializers all use those same indices. All fields except rating and items are
 * nullable and start at null; rating starts at 0.0f and items at an empty list. Each field is
 * written only when it differs from its start value or the format asks for defaults. The items
 * serializer is not a fixed object; it is read from index 5 of RatingPayload.lazySerializers on
 * each call.
 */
package puja.payload

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.`internal`.GeneratedSerializer
import kotlinx.serialization.`internal`.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object RatingPayloadSerializer : GeneratedSerializer<RatingPayload> {
  /**
   * There are nine elements in this order. Keys such as section_header and bg_color are the names
   * used in the input, while the Kotlin fields use camel case.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.RatingPayload", this, 9)
      .also {
    it.addElement("section_header", isOptional = true)
    it.addElement("rating", isOptional = true)
    it.addElement("subtitle", isOptional = true)
    it.addElement("ratings", isOptional = true)
    it.addElement("icon", isOptional = true)
    it.addElement("items", isOptional = true)
    it.addElement("bg_color", isOptional = true)
    it.addElement("border", isOptional = true)
    it.addElement("inset", isOptional = true)
  }


  public override fun deserialize(decoder: Decoder): RatingPayload = decoder.decodeStructure(descriptor) {
    // This is read once per call so the items branch below can take its serializer from index 5.
    val lazyTypeParams = RatingPayload.lazySerializers
    var sectionHeader: SectionHeaderComponent? = null
    // rating is not nullable, so a payload without the rating key decodes with 0.0f.
    var rating: Float = 0.0f
    var subtitle: TitleComponent? = null
    var ratings: RatingsBreakdown? = null
    var icon: IconComponent? = null
    // A missing items key gives an empty list, not null.
    var items: List<RatingItemPayload> = emptyList<RatingItemPayload>()
    var bgColor: ColorComponent? = null
    var border: BorderComponent? = null
    var inset: Inset? = null
    while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        0 -> sectionHeader = decodeNullableSerializableElement(descriptor, 0,
            SectionHeaderComponentSerializer, sectionHeader)
        1 -> rating = decodeFloatElement(descriptor, 1)
        2 -> subtitle = decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer,
            subtitle)
        3 -> ratings = decodeNullableSerializableElement(descriptor, 3, RatingsBreakdownSerializer,
            ratings)
        4 -> icon = decodeNullableSerializableElement(descriptor, 4, IconComponentSerializer, icon)
        // The lazy entry's value is cast unchecked to a list serializer, and the current list is
        // passed as the previous value.
        5 -> items = decodeSerializableElement(descriptor, 5,
            lazyTypeParams[5].value as KSerializer<List<RatingItemPayload>>, items)
        6 -> bgColor = decodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer,
            bgColor)
        7 -> border = decodeNullableSerializableElement(descriptor, 7, BorderComponentSerializer,
            border)
        8 -> inset = decodeNullableSerializableElement(descriptor, 8, InsetsComponentSerializer,
            inset)
        // Keys may arrive in any order, and any index outside 0 to 8 raises UnknownFieldException.
        CompositeDecoder.DECODE_DONE -> break
        else -> throw UnknownFieldException(index)
      }
    }
    // The arguments are passed by position, in the same order as the descriptor's elements.
    RatingPayload(sectionHeader, rating, subtitle, ratings, icon, items, bgColor, border, inset)
  }

  public override fun serialize(encoder: Encoder, `value`: RatingPayload): Unit =
      encoder.encodeStructure(descriptor) {
    val lazyTypeParams = RatingPayload.lazySerializers
    if (shouldEncodeElementDefault(descriptor, 0) || value.sectionHeader != null) {
      encodeNullableSerializableElement(descriptor, 0, SectionHeaderComponentSerializer,
          value.sectionHeader)
    }
    // compareTo ranks -0.0f below 0.0f and NaN above it, so only 0.0f is omitted while -0.0f and
    // NaN are written. For example, a rating of 4.5f gives compareTo 1 and is encoded.
    if (shouldEncodeElementDefault(descriptor, 1) || value.rating.compareTo(0.0f) != 0) {
      encodeFloatElement(descriptor, 1, value.rating)
    }
    if (shouldEncodeElementDefault(descriptor, 2) || value.subtitle != null) {
      encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.subtitle)
    }
    if (shouldEncodeElementDefault(descriptor, 3) || value.ratings != null) {
      encodeNullableSerializableElement(descriptor, 3, RatingsBreakdownSerializer, value.ratings)
    }
    if (shouldEncodeElementDefault(descriptor, 4) || value.icon != null) {
      encodeNullableSerializableElement(descriptor, 4, IconComponentSerializer, value.icon)
    }
    // List equality compares contents, so any empty list is left out, while a list with one item
    // is written through the serializer from lazySerializers.
    if (shouldEncodeElementDefault(descriptor, 5) || value.items != emptyList<RatingItemPayload>()) {
      encodeSerializableElement(descriptor, 5,
          lazyTypeParams[5].value as KSerializer<List<RatingItemPayload>>, value.items)
    }
    if (shouldEncodeElementDefault(descriptor, 6) || value.bgColor != null) {
      encodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer, value.bgColor)
    }
    if (shouldEncodeElementDefault(descriptor, 7) || value.border != null) {
      encodeNullableSerializableElement(descriptor, 7, BorderComponentSerializer, value.border)
    }
    if (shouldEncodeElementDefault(descriptor, 8) || value.inset != null) {
      encodeNullableSerializableElement(descriptor, 8, InsetsComponentSerializer, value.inset)
    }
  }

  /**
   * The order matches the descriptor: index 1 is a non-nullable Float serializer, index 5 comes
   * from lazySerializers, and the other seven are nullable wrappers.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val lazyTypeParams = RatingPayload.lazySerializers
    return arrayOf(SectionHeaderComponentSerializer.nullable, Float.serializer(),
        TitleComponentSerializer.nullable, RatingsBreakdownSerializer.nullable,
        IconComponentSerializer.nullable, lazyTypeParams[5].value,
        ColorComponentSerializer.nullable, BorderComponentSerializer.nullable,
        InsetsComponentSerializer.nullable)
  }
}
