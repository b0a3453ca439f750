/*
 * Converts FilterOption values to and from a five-element structure (id, name, label, image_url,
 * cta). The descriptor fixes each element's index and whether it may be absent. childSerializers,
 * deserialize and serialize all rely on that same index order, so adding or moving an element
 * means changing all four together. Decoding collects the fields plus a presence bitmask and hands
 * both to FilterOption's constructor, while encoding leaves out null optional fields.
 */
package app.widgets

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import app.navigation2.CtaComponentSerializer

object DeityFilterItemSerializer : kotlinx.serialization.internal.GeneratedSerializer<FilterOption> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.widgets.DeityFilterItem", DeityFilterItemSerializer, 5).also {
        // The false flag marks id as required, and label at index 2 is the other required element;
        // the remaining three may be missing from input.
        it.addElement("id", false)
        it.addElement("name", true)
        it.addElement("label", false)
        it.addElement("image_url", true)
        it.addElement("cta", true)
      }

  override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer().nullable,
    String.serializer(),
    String.serializer().nullable,
    CtaComponentSerializer.nullable
  )

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FilterOption {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var id: String? = null
    var name: String? = null
    var label: String? = null
    var imageUrl: String? = null
    var ctaPayload: app.navigation2.CtaComponent? = null
    // Holds one bit per element index, set as each element is read. For example, input holding
    // only id and label yields 0x1 or 0x4 = 0x5. Unread elements stay null here and their bits
    // stay clear.
    var seen0 = 0
    loop@ while (true) {
      when(val index = composite.decodeElementIndex(descriptor)) {
        0 -> { id = composite.decodeStringElement(descriptor, index).also { seen0 = seen0 or 0x1 } }
        1 -> { name = composite.decodeNullableSerializableElement(descriptor, index,
            String.serializer(), name).also { seen0 = seen0 or
            0x2 } }
        2 -> { label = composite.decodeStringElement(descriptor, index).also { seen0 = seen0 or 0x4 } }
        3 -> { imageUrl = composite.decodeNullableSerializableElement(descriptor, index,
            String.serializer(), imageUrl).also { seen0 = seen0 or
            0x8 } }
        4 -> { ctaPayload = composite.decodeNullableSerializableElement(descriptor, index,
            app.navigation2.CtaComponentSerializer, ctaPayload).also { seen0 = seen0 or
            0x10 } }
        // The loop ends only when the decoder reports no more elements, and any index outside 0 to
        // 4 throws UnknownFieldException.
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return FilterOption(
      seen0,
      id,
      name,
      label,
      imageUrl,
      ctaPayload
    )
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
      value: FilterOption) {
    val composite = encoder.beginStructure(descriptor)
    val output: kotlinx.serialization.encoding.CompositeEncoder = composite
    val descriptor = descriptor
    output.encodeStringElement(descriptor, 0, value.id)
    // Optional elements are written only when non-null or when the encoder asks for defaults, so a
    // null name is normally omitted rather than written as null.
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.name != null) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
    output.encodeStringElement(descriptor, 2, value.label)
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.imageUrl != null) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.imageUrl)
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.cta != null) output.encodeNullableSerializableElement(descriptor, 4, app.navigation2.CtaComponentSerializer, value.cta)
    composite.endStructure(descriptor)
  }
}
