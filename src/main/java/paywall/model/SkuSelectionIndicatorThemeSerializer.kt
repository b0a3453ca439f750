/*
 * Writes and reads SkuSelectionIndicatorTheme as ten optional keys: five float sizes and ratios
 * and five nullable color strings. serialize omits a null color, and a float equal to its built-in
 * default, unless the format asks for defaults. deserialize records in a bit mask which keys
 * appeared, then substitutes the same defaults for the missing floats before calling the
 * constructor with named arguments. The default constants 24, 4, 6, 1.5 and 0.66 appear in both
 * methods and must stay equal there; otherwise a value dropped on write would come back different
 * on read.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SkuSelectionIndicatorThemeSerializer : GeneratedSerializer<SkuSelectionIndicatorTheme> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.SkuSelectionIndicatorTheme", this, 10).apply {
    addElement("size_dp", true)
    addElement("selected_background_color", true)
    addElement("selected_icon_color", true)
    addElement("unselected_border_color", true)
    addElement("selected_border_color", true)
    addElement("unselected_background_color", true)
    addElement("corner_radius_dp", true)
    addElement("inset_dp", true)
    addElement("border_width_dp", true)
    addElement("icon_size_ratio", true)
  }

  /**
   * Order must match the descriptor: a float at 0, nullable strings at 1 to 5, and floats at 6 to
   * 9.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(
      Float.serializer(),
      (stringSerializer).nullable,
      (stringSerializer).nullable,
      (stringSerializer).nullable,
      (stringSerializer).nullable,
      (stringSerializer).nullable,
      Float.serializer(),
      Float.serializer(),
      Float.serializer(),
      Float.serializer(),
    )
  }

  override fun serialize(encoder: Encoder, value: SkuSelectionIndicatorTheme) {
    val desc = descriptor
    encoder.beginStructure(desc).apply {
      val stringSerializer = String.serializer()
      // Float.compare returns 0 only when sizeDp equals 24.0f, so 24.0f is omitted and, say, 32.0f
      // is written.
      if (shouldEncodeElementDefault(desc, 0) || java.lang.Float.compare(value.sizeDp, 24.0f) != 0) encodeFloatElement(desc, 0, value.sizeDp)
      if (shouldEncodeElementDefault(desc, 1) || value.selectedBackgroundColor != null) encodeNullableSerializableElement(desc, 1, stringSerializer, value.selectedBackgroundColor)
      if (shouldEncodeElementDefault(desc, 2) || value.selectedIconColor != null) encodeNullableSerializableElement(desc, 2, stringSerializer, value.selectedIconColor)
      if (shouldEncodeElementDefault(desc, 3) || value.unselectedBorderColor != null) encodeNullableSerializableElement(desc, 3, stringSerializer, value.unselectedBorderColor)
      if (shouldEncodeElementDefault(desc, 4) || value.selectedBorderColor != null) encodeNullableSerializableElement(desc, 4, stringSerializer, value.selectedBorderColor)
      if (shouldEncodeElementDefault(desc, 5) || value.unselectedBackgroundColor != null) encodeNullableSerializableElement(desc, 5, stringSerializer, value.unselectedBackgroundColor)
      if (shouldEncodeElementDefault(desc, 6) || java.lang.Float.compare(value.cornerRadiusDp, 4.0f) != 0) encodeFloatElement(desc, 6, value.cornerRadiusDp)
      if (shouldEncodeElementDefault(desc, 7) || java.lang.Float.compare(value.insetDp, 6.0f) != 0) encodeFloatElement(desc, 7, value.insetDp)
      // The comparison is exact: a width computed as 1.4999999f differs from 1.5f and is therefore
      // written.
      if (shouldEncodeElementDefault(desc, 8) || java.lang.Float.compare(value.borderWidthDp, 1.5f) != 0) encodeFloatElement(desc, 8, value.borderWidthDp)
      if (shouldEncodeElementDefault(desc, 9) || java.lang.Float.compare(value.iconSizeRatio, 0.66f) != 0) encodeFloatElement(desc, 9, value.iconSizeRatio)
      endStructure(desc)
    }
  }

  override fun deserialize(decoder: Decoder): SkuSelectionIndicatorTheme {
    val desc = descriptor
    val dec = decoder.beginStructure(desc)
    var bitMask0 = 0
    // Float fields start at 0 only as placeholders; the mask decides whether the decoded value or
    // the default is used.
    var sizeDp = 0.0f
    // Color strings need no fallback: a missing key leaves null, which serialize also treats as
    // the value to omit.
    var selectedBackgroundColor: String? = null
    var selectedIconColor: String? = null
    var unselectedBorderColor: String? = null
    var selectedBorderColor: String? = null
    var unselectedBackgroundColor: String? = null
    var cornerRadiusDp = 0.0f
    var insetDp = 0.0f
    var borderWidthDp = 0.0f
    var iconSizeRatio = 0.0f
    val stringSerializer = String.serializer()
    var fieldsRead = true
    while (fieldsRead) {
      when (val idx = dec.decodeElementIndex(desc)) {
        0 -> {
          // An explicit value is kept even when it equals 0, because its bit is set; for example,
          // size_dp 0 decodes to 0, not 24.
          sizeDp = dec.decodeFloatElement(desc, 0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          selectedBackgroundColor = dec.decodeNullableSerializableElement(desc, 1, stringSerializer, selectedBackgroundColor)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          selectedIconColor = dec.decodeNullableSerializableElement(desc, 2, stringSerializer, selectedIconColor)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          unselectedBorderColor = dec.decodeNullableSerializableElement(desc, 3, stringSerializer, unselectedBorderColor)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          selectedBorderColor = dec.decodeNullableSerializableElement(desc, 4, stringSerializer, selectedBorderColor)
          bitMask0 = bitMask0 or 0x10
        }
        5 -> {
          unselectedBackgroundColor = dec.decodeNullableSerializableElement(desc, 5, stringSerializer, unselectedBackgroundColor)
          bitMask0 = bitMask0 or 0x20
        }
        6 -> {
          cornerRadiusDp = dec.decodeFloatElement(desc, 6)
          bitMask0 = bitMask0 or 0x40
        }
        7 -> {
          insetDp = dec.decodeFloatElement(desc, 7)
          bitMask0 = bitMask0 or 0x80
        }
        8 -> {
          borderWidthDp = dec.decodeFloatElement(desc, 8)
          bitMask0 = bitMask0 or 0x100
        }
        9 -> {
          iconSizeRatio = dec.decodeFloatElement(desc, 9)
          bitMask0 = bitMask0 or 0x200
        }
        DECODE_DONE -> fieldsRead = false
        else -> throw UnknownFieldException(idx)
      }
    }
    dec.endStructure(desc)
    // Worked case: input with only inset_dp 8 gives mask 0x80. insetDp is then 8, while sizeDp
    // becomes 24, cornerRadiusDp 4, borderWidthDp 1.5, iconSizeRatio 0.66 and every color null.
    return SkuSelectionIndicatorTheme(
      sizeDp = if ((bitMask0 and 0x1) != 0) sizeDp else 24.0f,
      selectedBackgroundColor = selectedBackgroundColor,
      selectedIconColor = selectedIconColor,
      unselectedBorderColor = unselectedBorderColor,
      selectedBorderColor = selectedBorderColor,
      unselectedBackgroundColor = unselectedBackgroundColor,
      cornerRadiusDp = if ((bitMask0 and 0x40) != 0) cornerRadiusDp else 4.0f,
      insetDp = if ((bitMask0 and 0x80) != 0) insetDp else 6.0f,
      borderWidthDp = if ((bitMask0 and 0x100) != 0) borderWidthDp else 1.5f,
      iconSizeRatio = if ((bitMask0 and 0x200) != 0) iconSizeRatio else 0.66f,
    )
  }
}
