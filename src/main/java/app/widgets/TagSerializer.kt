/*
 * Converts Tag values to and from a three-element structure: a required label plus optional
 * label_color and icon_url. The file-level suppression lets the code reference declarations the
 * compiler would otherwise report as invisible. Decoding reads elements in whatever order the
 * input gives them, marks each in a bitmask and passes the mask with the values to Tag's
 * constructor. Encoding writes label first and skips null optional strings.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object TagSerializer : kotlinx.serialization.internal.GeneratedSerializer<Tag> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.widgets.Tag", TagSerializer, 3).also {
        it.addElement("label", false)
        // The true flag marks label_color as optional, matching the nullable serializer at the
        // same position in childSerializers.
        it.addElement("label_color", true)
        it.addElement("icon_url", true)
      }

  override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer().nullable,
    String.serializer().nullable
  )

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Tag {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var label: String? = null
    var labelColor: String? = null
    var iconUrl: String? = null
    // Bit 0x1 is label, 0x2 is label_color and 0x4 is icon_url, so input with only label and
    // icon_url ends with 0x1 or 0x4 = 0x5.
    var seen0 = 0
    loop@ while (true) {
      when(val index = composite.decodeElementIndex(descriptor)) {
        0 -> { label = composite.decodeStringElement(descriptor, index).also { seen0 = seen0 or 0x1 } }
        1 -> { labelColor = composite.decodeNullableSerializableElement(descriptor, index,
            String.serializer(), labelColor).also { seen0 = seen0 or
            0x2 } }
        2 -> { iconUrl = composite.decodeNullableSerializableElement(descriptor, index,
            String.serializer(), iconUrl).also { seen0 = seen0 or
            0x4 } }
        // Any index other than 0, 1, 2 or DECODE_DONE throws UnknownFieldException.
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return Tag(
      seen0,
      label,
      labelColor,
      iconUrl
    )
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
      value: Tag) {
    val composite = encoder.beginStructure(descriptor)
    val output: kotlinx.serialization.encoding.CompositeEncoder = composite
    val descriptor = descriptor
    output.encodeStringElement(descriptor, 0, value.label)
    // Written when non-null or when the encoder is set to encode defaults; otherwise the key is
    // left out entirely.
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.labelColor != null) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.labelColor)
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.iconUrl != null) output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.iconUrl)
    composite.endStructure(descriptor)
  }
}
