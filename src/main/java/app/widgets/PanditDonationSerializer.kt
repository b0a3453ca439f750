/*
 * Converts DonationWidget to and from a structured format under the serial name "pandit_donation",
 * with twelve elements that are all optional. The descriptor sets each element's name and index.
 * childSerializers, deserialize and serialize all refer to elements by those same indices, so the
 * four lists must stay in the same order. Decoding starts every field at a default and replaces
 * only the fields the input carries. Encoding skips a field that equals that same default unless
 * the format asks for defaults. The list and map serializers come from
 * DonationWidget.lazySerializers at indices 5 and 8.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.ExperimentalSerializationApi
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

/**
 * Opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are part of the
 * library's internal API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PanditDonationSerializer : GeneratedSerializer<DonationWidget> {
  /**
   * Every element is marked optional, so input that lacks any or all of the twelve names still
   * decodes, using the defaults set at the top of deserialize.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("pandit_donation", this, 12).apply {
        // Element indices follow call order: title is 0 and has_gutter is 11. Inserting or
        // reordering a call shifts every later index used in childSerializers, deserialize and
        // serialize.
        addElement("title", isOptional = true)
        addElement("subtitle", isOptional = true)
        addElement("image_url", isOptional = true)
        addElement("check_label", isOptional = true)
        addElement("is_opted_for_auto_tip", isOptional = true)
        addElement("amount_options", isOptional = true)
        addElement("id", isOptional = true)
        addElement("width_percent", isOptional = true)
        addElement("event_params", isOptional = true)
        addElement("top_margin", isOptional = true)
        addElement("visible", isOptional = true)
        addElement("has_gutter", isOptional = true)
      }

  /**
   * Returns one serializer per element in index order. The descriptor was built with `this`, so it
   * reads element descriptors from this array, and the array length must equal its element count
   * of 12.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    // Only indices 5 and 8 come from lazySerializers. The map entry is cast before .nullable is
    // applied so that the nullable wrapper gets a concrete type.
    val lazy = DonationWidget.lazySerializers
    return arrayOf(
        String.serializer(), // 0: title
        String.serializer().nullable, // 1: subtitle
        String.serializer().nullable, // 2: image_url
        String.serializer().nullable, // 3: check_label
        Boolean.serializer(), // 4: is_opted_for_auto_tip
        lazy[5].value, // 5: amount_options
        String.serializer().nullable, // 6: id
        Int.serializer(), // 7: width_percent
        (lazy[8].value as KSerializer<Map<String, String>>).nullable, // 8: event_params
        Int.serializer(), // 9: top_margin
        Boolean.serializer(), // 10: visible
        Boolean.serializer(), // 11: has_gutter
    )
  }

  /**
   * Reads elements in whatever order the decoder reports them, and builds the widget only after
   * endStructure.
   */
  override fun deserialize(decoder: Decoder): DonationWidget {
    val descriptor = descriptor
    val dec = decoder.beginStructure(descriptor)
    val lazy = DonationWidget.lazySerializers
    // These initial values are the defaults for absent elements and match the comparisons in
    // serialize. Changing one without the other makes a round trip add or drop that field.
    // Example: input holding only width_percent 50 yields title "Add donation for PanditJi",
    // visible true and widthPercent 50.
    var title: String = "Add donation for PanditJi"
    var subtitle: String? = null
    var imageUrl: String? = null
    var checkLabel: String? = null
    var isOptedForAutoTip: Boolean = false
    var amountOptions: List<DonationOption> = emptyList()
    var id: String? = null
    var widthPercent: Int = 100
    var eventParams: Map<String, String>? = null
    var topMargin: Int = 0
    var visible: Boolean = true
    var hasGutter: Boolean = true
    // decodeElementIndex returns -1 once the structure has no more elements. Any index outside 0
    // to 11 is rejected with UnknownFieldException.
    loop@ while (true) {
      val i = dec.decodeElementIndex(descriptor)
      when (i) {
        -1 -> break@loop
        0 -> title = dec.decodeStringElement(descriptor, 0)
        // The current value is passed as the previous value. For a plain string serializer this
        // has no effect, so a repeated key leaves the later string.
        1 -> subtitle = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), subtitle)
        2 -> imageUrl = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), imageUrl)
        3 -> checkLabel = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), checkLabel)
        4 -> isOptedForAutoTip = dec.decodeBooleanElement(descriptor, 4)
        // The list serializer is cast from lazySerializers[5], and the decoded list replaces the
        // empty default.
        5 -> amountOptions =
                  dec.decodeSerializableElement(
                      descriptor, 5, lazy[5].value as KSerializer<List<DonationOption>>, amountOptions)
        6 -> id = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), id)
        7 -> widthPercent = dec.decodeIntElement(descriptor, 7)
        8 -> eventParams =
                  dec.decodeNullableSerializableElement(
                      descriptor, 8, lazy[8].value as KSerializer<Map<String, String>>, eventParams)
        9 -> topMargin = dec.decodeIntElement(descriptor, 9)
        10 -> visible = dec.decodeBooleanElement(descriptor, 10)
        11 -> hasGutter = dec.decodeBooleanElement(descriptor, 11)
        else -> throw UnknownFieldException(i)
      }
    }
    // endStructure must run before the constructor call so the decoder consumes the end of this
    // structure before the widget is returned.
    dec.endStructure(descriptor)
    return DonationWidget(
        title = title,
        subtitle = subtitle,
        imageUrl = imageUrl,
        checkLabel = checkLabel,
        isOptedForAutoTip = isOptedForAutoTip,
        amountOptions = amountOptions,
        id = id,
        widthPercent = widthPercent,
        eventParams = eventParams,
        topMargin = topMargin,
        visible = visible,
        hasGutter = hasGutter,
    )
  }

  /**
   * Writes elements in index order. Each write is guarded by shouldEncodeElementDefault, which is
   * true when the format is set to encode defaults; otherwise a field is written only when it
   * differs from its default.
   */
  override fun serialize(encoder: Encoder, value: DonationWidget) {
    val descriptor = descriptor
    val enc = encoder.beginStructure(descriptor)
    val lazy = DonationWidget.lazySerializers
    // Example: with defaults off, a title equal to "Add donation for PanditJi" is skipped, and any
    // other title is written.
    if (enc.shouldEncodeElementDefault(descriptor, 0) ||
        value.title != "Add donation for PanditJi") {
      enc.encodeStringElement(descriptor, 0, value.title)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
      enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.subtitle)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 2) || value.imageUrl != null) {
      enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.imageUrl)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 3) || value.checkLabel != null) {
      enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.checkLabel)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 4) || value.isOptedForAutoTip != false) {
      enc.encodeBooleanElement(descriptor, 4, value.isOptedForAutoTip)
    }
    // The comparison is structural, so any empty list counts as the default and is omitted, not
    // just the shared emptyList instance.
    if (enc.shouldEncodeElementDefault(descriptor, 5) ||
        value.amountOptions != emptyList<DonationOption>()) {
      enc.encodeSerializableElement(
          descriptor, 5, lazy[5].value as KSerializer<List<DonationOption>>, value.amountOptions)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 6) || value.id != null) {
      enc.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.id)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 7) || value.widthPercent != 100) {
      enc.encodeIntElement(descriptor, 7, value.widthPercent)
    }
    // Only null counts as the default here, so an empty map is still written.
    if (enc.shouldEncodeElementDefault(descriptor, 8) || value.eventParams != null) {
      enc.encodeNullableSerializableElement(
          descriptor, 8, lazy[8].value as KSerializer<Map<String, String>>, value.eventParams)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 9) || value.topMargin != 0) {
      enc.encodeIntElement(descriptor, 9, value.topMargin)
    }
    // visible and has_gutter both default to true, so with defaults off only a false value is
    // written.
    if (enc.shouldEncodeElementDefault(descriptor, 10) || value.visible != true) {
      enc.encodeBooleanElement(descriptor, 10, value.visible)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 11) || value.hasGutter != true) {
      enc.encodeBooleanElement(descriptor, 11, value.hasGutter)
    }
    enc.endStructure(descriptor)
  }
}
