// Builds on serialization internals that are normally only used by the compiler plugin.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.puja.booking

import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.DividerComponent
import app.components2.DividerComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written KSerializer for BHL2BillingDetailsPayload. The descriptor, childSerializers,
 * deserialize and serialize all use one element numbering, 0..16. A key that is added, removed or
 * moved must change in all four places at the same index.
 */
object BHL2BillingDetailsPayloadSerializer : GeneratedSerializer<BHL2BillingDetailsPayload> {
  /**
   * Declares 17 elements under the given serial name. The count passed here must equal the number
   * of addElement calls. The true flag marks each key optional, so the input may leave out any of
   * them.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.BHL2BillingDetailsPayload", this, 17).also {
      it.addElement("inset", true)
      // Serial names are the snake_case input keys. Index 1, bg_color, becomes the bgColor
      // property in deserialize and serialize.
      it.addElement("bg_color", true)
      // section_header is read with SectionHeaderPayloadSerializer, which produces a
      // BHL1SectionHeaderPayload.
      it.addElement("section_header", true)
      it.addElement("title", true)
      it.addElement("subtitle", true)
      it.addElement("image", true)
      // The three divider keys at 6, 7 and 8 share DividerComponentSerializer and differ only by
      // index.
      it.addElement("divider_external", true)
      it.addElement("divider_internal", true)
      it.addElement("section_divider", true)
      // deliverables (9) and charges (10) are lists of strings whose default is an empty list
      // rather than null.
      it.addElement("deliverables", true)
      it.addElement("charges", true)
      it.addElement("total_price", true)
      it.addElement("total", true)
      it.addElement("download", true)
      // collapsed (14) is the only primitive element, and it defaults to false.
      it.addElement("collapsed", true)
      it.addElement("collapsed_icon", true)
      it.addElement("expanded_icon", true)
    }

  /**
   * Returns the serializer for each element index in descriptor order.
   * PluginGeneratedSerialDescriptor uses these to describe element types, so an order that differs
   * from the addElement calls gives wrong element descriptors to formats that inspect them.
   */
  override fun childSerializers(): Array<KSerializer<out Any?>> {
    // One instance serves both list slots. The lists, like the Boolean, stay non-nullable, while
    // every other slot is wrapped with nullable.
    val stringList: KSerializer<List<String>> = ListSerializer(String.serializer())
    return arrayOf(
      InsetsComponentSerializer.nullable,
      ColorComponentSerializer.nullable,
      SectionHeaderPayloadSerializer.nullable,
      TitleComponentSerializer.nullable,
      TitleComponentSerializer.nullable,
      MediaComponentSerializer.nullable,
      DividerComponentSerializer.nullable,
      DividerComponentSerializer.nullable,
      DividerComponentSerializer.nullable,
      stringList,
      stringList,
      TitleComponentSerializer.nullable,
      BHL2BillingTotalSerializer.nullable,
      ButtonComponentSerializer.nullable,
      BooleanSerializer,
      IconComponentSerializer.nullable,
      IconComponentSerializer.nullable,
    )
  }

  /**
   * Reads elements into locals in whatever order the decoder yields them, then builds the payload
   * once the structure ends. For input carrying only title and collapsed=true, branches 3 and 14
   * run, every other field stays null and both lists become empty.
   */
  override fun deserialize(decoder: Decoder): BHL2BillingDetailsPayload {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Each local starts at the value the payload uses when its key is absent.
    var inset: Inset? = null
    var bgColor: ColorComponent? = null
    var sectionHeader: app.puja.booking.BHL1SectionHeaderPayload? = null
    var title: TitleComponent? = null
    var subtitle: TitleComponent? = null
    var image: MediaComponent? = null
    var dividerExternal: DividerComponent? = null
    var dividerInternal: DividerComponent? = null
    var sectionDivider: DividerComponent? = null
    var deliverables: List<String>? = null
    var charges: List<String>? = null
    var totalPrice: TitleComponent? = null
    var total: BHL2BillingTotal? = null
    var download: ButtonComponent? = null
    var collapsed = false
    var collapsedIcon: IconComponent? = null
    var expandedIcon: IconComponent? = null
    var isDecoding = true

    while (isDecoding) {
      // decodeElementIndex returns the index of the next key present in the input, not the next
      // index in descriptor order, so branches may run in any order and some may never run. An
      // index outside 0..16 falls to the else branch and throws UnknownFieldException.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> isDecoding = false
        // The current value is passed back as previousValue. If a key repeats, the assignment
        // keeps whatever the second decode returns.
        0 -> inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset)
        1 -> bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, bgColor)
        2 -> sectionHeader = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SectionHeaderPayloadSerializer, sectionHeader)
        3 -> title = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, title)
        4 -> subtitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, subtitle)
        5 -> image = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, MediaComponentSerializer, image)
        6 -> dividerExternal = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, DividerComponentSerializer, dividerExternal)
        7 -> dividerInternal = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, DividerComponentSerializer, dividerInternal)
        8 -> sectionDivider = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, DividerComponentSerializer, sectionDivider)
        // The list serializer here is non-nullable, so the input has to supply an actual array for
        // deliverables. A fresh ListSerializer is built on each hit.
        9 -> deliverables = compositeDecoder.decodeSerializableElement(descriptor, 9, ListSerializer(String.serializer()), deliverables)
        10 -> charges = compositeDecoder.decodeSerializableElement(descriptor, 10, ListSerializer(String.serializer()), charges)
        11 -> totalPrice = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, TitleComponentSerializer, totalPrice)
        12 -> total = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, BHL2BillingTotalSerializer, total)
        13 -> download = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, ButtonComponentSerializer, download)
        // A primitive read, so no previous value or nullable wrapper applies.
        14 -> collapsed = compositeDecoder.decodeBooleanElement(descriptor, 14)
        15 -> collapsedIcon = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, IconComponentSerializer, collapsedIcon)
        16 -> expandedIcon = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, IconComponentSerializer, expandedIcon)
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure must follow DECODE_DONE so the decoder can finish the object. It runs before
    // the constructor call, so a decode that throws above skips both.
    compositeDecoder.endStructure(descriptor)
    // Lists never seen in the input are replaced by emptyList, which fills the payload's non-null
    // list fields. Nullable fields pass through exactly as decoded.
    return BHL2BillingDetailsPayload(
      inset = inset,
      bgColor = bgColor,
      sectionHeader = sectionHeader,
      title = title,
      subtitle = subtitle,
      image = image,
      dividerExternal = dividerExternal,
      dividerInternal = dividerInternal,
      sectionDivider = sectionDivider,
      deliverables = deliverables ?: emptyList(),
      charges = charges ?: emptyList(),
      totalPrice = totalPrice,
      total = total,
      download = download,
      collapsed = collapsed,
      collapsedIcon = collapsedIcon,
      expandedIcon = expandedIcon,
    )
  }

  /**
   * Writes each element only when the encoder asks for defaults or the value differs from its
   * default (null, empty list or false). With Json's default settings, a payload holding just a
   * title therefore encodes as a single title key.
   */
  override fun serialize(encoder: Encoder, value: BHL2BillingDetailsPayload) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Every index uses the same test: shouldEncodeElementDefault OR value != default. Changing a
    // property default requires changing its check here and its initial local in deserialize.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.bgColor)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.sectionHeader != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, SectionHeaderPayloadSerializer, value.sectionHeader)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.title != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, value.title)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.subtitle != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, value.subtitle)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.image != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, MediaComponentSerializer, value.image)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.dividerExternal != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6, DividerComponentSerializer, value.dividerExternal)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.dividerInternal != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7, DividerComponentSerializer, value.dividerInternal)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.sectionDivider != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 8, DividerComponentSerializer, value.sectionDivider)
    }
    // List != uses structural equality, so any empty list counts as the default and is omitted. A
    // list with one entry, such as listOf("a"), is written.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.deliverables != emptyList<String>()) {
      compositeEncoder.encodeSerializableElement(descriptor, 9, ListSerializer(String.serializer()), value.deliverables)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.charges != emptyList<String>()) {
      compositeEncoder.encodeSerializableElement(descriptor, 10, ListSerializer(String.serializer()), value.charges)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.totalPrice != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 11, TitleComponentSerializer, value.totalPrice)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.total != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 12, BHL2BillingTotalSerializer, value.total)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.download != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 13, ButtonComponentSerializer, value.download)
    }
    // collapsed is written only when true, unless defaults are forced. A false value is restored
    // on decode by the initial local.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.collapsed) {
      compositeEncoder.encodeBooleanElement(descriptor, 14, value.collapsed)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.collapsedIcon != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 15, IconComponentSerializer, value.collapsedIcon)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.expandedIcon != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 16, IconComponentSerializer, value.expandedIcon)
    }
    // Closes the structure opened by beginStructure with the same descriptor.
    compositeEncoder.endStructure(descriptor)
  }
}
