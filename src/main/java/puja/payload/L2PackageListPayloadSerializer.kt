/*
 * Reads and writes L2PackageListPayload one element at a time under three optional keys:
 * section_header, inclusions_header and items. The descriptor fixes each key's index, and
 * childSerializers, deserialize and serialize all rely on that same order. Index 2 takes its list
 * serializer from L2PackageListPayload.serializers. Decoding starts from nulls and fills in
 * whichever keys appear, in any order. Writing skips fields that still hold their defaults unless
 * the format asks for defaults.
 */
package puja.payload

import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object L2PackageListPayloadSerializer : GeneratedSerializer<L2PackageListPayload> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.L2PackageListPayload", this, 3).apply {
        // The true flag marks each element optional, so input that lacks the key still decodes and
        // the field keeps its default.
        addElement("section_header", true)
        addElement("inclusions_header", true)
        addElement("items", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    SectionHeaderComponentSerializer.nullable,
    SectionHeaderComponentSerializer.nullable,
    L2PackageListPayload.serializers[2]!!.value,
  )

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): L2PackageListPayload {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val serializers = L2PackageListPayload.serializers
    var sectionHeader: SectionHeaderComponent? = null
    var inclusionsHeader: SectionHeaderComponent? = null
    var items: List<PackageRecommendationPayload.PackageRecommendationItem>? = null
    var decoding = true
    while (decoding) {
      // Keys may arrive in any order. decodeElementIndex maps each key to its descriptor index and
      // returns -1 once the object ends; an index outside 0..2 throws.
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> decoding = false
        0 -> sectionHeader = composite.decodeNullableSerializableElement(descriptor, index, SectionHeaderComponentSerializer, sectionHeader)
        1 -> inclusionsHeader = composite.decodeNullableSerializableElement(descriptor, index, SectionHeaderComponentSerializer, inclusionsHeader)
        // The items read so far are passed in, so if the items key repeats, the list serializer
        // receives the earlier value along with the new input.
        2 -> items = composite.decodeSerializableElement(descriptor, index, serializers[2]!!.value, items) as List<PackageRecommendationPayload.PackageRecommendationItem>
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // A missing items key leaves the local null, so it falls back to an empty list. For input
    // holding only section_header, both inclusionsHeader and items take their defaults.
    return L2PackageListPayload(sectionHeader, inclusionsHeader, items ?: listOf())
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: L2PackageListPayload) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val serializers = L2PackageListPayload.serializers
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.sectionHeader != null) composite.encodeNullableSerializableElement(descriptor, 0, SectionHeaderComponentSerializer, value.sectionHeader)
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.inclusionsHeader != null) composite.encodeNullableSerializableElement(descriptor, 1, SectionHeaderComponentSerializer, value.inclusionsHeader)
    // An empty list equals the default, so when items is empty and the format does not ask for
    // defaults, the items key is left out entirely.
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.items != listOf<Any>()) composite.encodeSerializableElement(descriptor, 2, serializers[2]!!.value as SerializationStrategy<Any?>, value.items)
    composite.endStructure(descriptor)
  }
}
