/*
 * Reads and writes RecommendationSection as a two-element structure: an optional title and a list
 * of remarks. The list serializer is not built here but taken lazily from
 * RecommendationSection.serializers at index 1, so that array, the descriptor index and the
 * element serializer have to stay aligned. A missing remarks key decodes to an empty list, and an
 * empty list is skipped on output unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.model2

import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RecommendationSectionSerializer : GeneratedSerializer<RecommendationSection> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.fennevia.features.puja.model.rating.RecommendationSection", this, 2).apply {
      addElement("title", true)
      addElement("remarks", true)
  }

  /**
   * Index 0 is nullable because title may be null; index 1 is not, since remarks is a non-null
   * list with an empty default.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      TitleComponentSerializer.nullable, RecommendationSection.serializers[1].value)

  public override fun deserialize(decoder: Decoder): RecommendationSection {
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Fetched once per call; its Lazy entry at index 1 is only resolved when remarks is actually
    // read or written.
    val `local$cachedSerializers` = RecommendationSection.serializers
    var bitMask0 = 0
    var local0: TitleComponent? = null
    var local1: List<TitleComponent>? = null
    loop@ while(true) {
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
          -1 -> break@loop
          0 -> {
            local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                TitleComponentSerializer, local0)
            bitMask0 = bitMask0 or 0x1
          }
          1 -> {
            local1 = compositeDecoder.decodeSerializableElement(descriptor, 1,
                `local$cachedSerializers`[1].value as DeserializationStrategy<List<TitleComponent>>, local1)
            bitMask0 = bitMask0 or 0x2
          }
          else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // A section without a remarks key gets emptyList() rather than null, matching what serialize
    // leaves out.
    return RecommendationSection(local0, local1 ?: emptyList())
  }

  public override fun serialize(encoder: Encoder, `value`: RecommendationSection): Unit {
    val compositeEncoder = encoder.beginStructure(descriptor)
    val `local$cachedSerializers` = RecommendationSection.serializers
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 0) || `value`.title != null) {
      compositeEncoder.encodeNullableSerializableElement(this.descriptor, 0,
          TitleComponentSerializer, `value`.title)
    }
    // The comparison is by list equality, so any empty remarks list is skipped while a list with
    // one remark is written.
    if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 1) || `value`.remarks !=
        emptyList<TitleComponent>()) {
      compositeEncoder.encodeSerializableElement(this.descriptor, 1,
          `local$cachedSerializers`[1].value as SerializationStrategy<List<TitleComponent>>,
          `value`.remarks)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
