/*
 * Reads and writes PackageRecommendationPayload as an object with two optional keys: items at
 * index 0 and inset at index 1. The items list serializer comes from
 * PackageRecommendationPayload.childSerializers, while inset uses the insets component serializer
 * directly. Both directions follow the descriptor's index order. Absent keys decode to an empty
 * list and null. Values equal to those defaults are left out when writing unless the format asks
 * for defaults.
 */
package puja.payload

import app.components2.Inset
import app.components2.InsetsComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object PackageRecommendationPayloadSerializer : GeneratedSerializer<PackageRecommendationPayload> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.PackageRecommendationPayload", this, 2).apply {
        // Both elements are flagged optional, so either key, or both, may be missing from the
        // input without an error.
        addElement("items", true)
        addElement("inset", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    PackageRecommendationPayload.childSerializers[0].value,
    InsetsComponentSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): PackageRecommendationPayload {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val serializers = PackageRecommendationPayload.childSerializers
    var items: List<*>? = null
    var inset: Inset? = null
    var decoding = true
    while (decoding) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> decoding = false
        // The entries of the items array are decoded only through the shared list serializer. If
        // the key repeats, the list read so far is handed to it as the previous value.
        0 -> items = composite.decodeSerializableElement(descriptor, index, serializers[0].value, items) as List<*>
        1 -> inset = composite.decodeNullableSerializableElement(descriptor, index, InsetsComponentSerializer, inset)
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // For input {} both locals stay null, which gives an empty items list and a null inset.
    return PackageRecommendationPayload(items ?: listOf<Any>(), inset)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: PackageRecommendationPayload) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val serializers = PackageRecommendationPayload.childSerializers
    // The comparison is by list contents, so any empty list counts as the default and is skipped,
    // not only the default instance. The cast is needed because the shared array holds serializers
    // of unknown type.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.items != listOf<Any>()) composite.encodeSerializableElement(descriptor, 0, serializers[0].value as SerializationStrategy<Any?>, value.items)
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.inset != null) composite.encodeNullableSerializableElement(descriptor, 1, InsetsComponentSerializer, value.inset)
    composite.endStructure(descriptor)
  }
}
