/*
 * Hand-written kotlinx serializer for ObjectivesCardsPayload with five optional elements: a
 * section header, an items list, border, background color and inset. The items list serializer is
 * not built here; it is read from slot 1 of ObjectivesCardsPayload.lazySerializers.
 * childSerializers, deserialize and serialize all take it from that same slot, so it must stay at
 * index 1. Nullable components are decoded with their previous value passed in and default to
 * null, while items defaults to an empty list. Serialize skips each element that equals its
 * default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.BorderComponent
import app.components.BorderComponentSerializer
import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object IrisSerializer : GeneratedSerializer<ObjectivesCardsPayload> {
  /**
   * Element names here are the wire keys, and their positions are the indexes that every
   * when-branch and encode call below relies on.
   */
  override val descriptor: SerialDescriptor = run {
    val sd = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.ObjectivesCardsPayload", IrisSerializer, 5)
    sd.addElement("section_header", isOptional = true)
    sd.addElement("items", isOptional = true)
    sd.addElement("border", isOptional = true)
    sd.addElement("bg_color", isOptional = true)
    sd.addElement("inset", isOptional = true)
    sd
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = ObjectivesCardsPayload.lazySerializers
    return arrayOf(
      HomeCollectionSectionHeaderSerializer.nullable,
      serializers[1].value as KSerializer<*>,
      BorderComponentSerializer.nullable,
      ColorComponentSerializer.nullable,
      InsetsComponentSerializer.nullable
    )
  }

  override fun deserialize(decoder: Decoder): ObjectivesCardsPayload {
    var sectionHeader: HomeCollectionSectionHeader? = null
    // Kept nullable so that an absent items element can be detected and replaced with an empty
    // list after decoding.
    var items: List<GiphyWithCreditItem?>? = null
    var border: BorderComponent? = null
    var bgColor: ColorComponent? = null
    var inset: InsetsComponent? = null
    val serializers = ObjectivesCardsPayload.lazySerializers
    val input = decoder.beginStructure(descriptor)
    var idx = 1
    loop@ while (idx != 0) {
      val i = input.decodeElementIndex(descriptor)
      when (i) {
        -1 -> idx = 0
        0 -> {
          sectionHeader = input.decodeNullableSerializableElement(descriptor, 0, HomeCollectionSectionHeaderSerializer, sectionHeader)
        }
        1 -> {
          // The list deserializer is cast from the shared lazy slot; its element type is
          // GiphyWithCreditItem?, so individual entries may be null.
          items = input.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<List<GiphyWithCreditItem?>>, items)
        }
        2 -> {
          border = input.decodeNullableSerializableElement(descriptor, 2, BorderComponentSerializer, border)
        }
        3 -> {
          bgColor = input.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, bgColor)
        }
        4 -> {
          inset = input.decodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, inset)
        }
        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    // Example: an input with only border set yields section_header null, items empty, border set,
    // and bg_color and inset null.
    return ObjectivesCardsPayload(section_header = sectionHeader, items = items ?: emptyList(), border = border, bg_color = bgColor, inset = inset)
  }

  override fun serialize(encoder: Encoder, value: ObjectivesCardsPayload) {
    val output = encoder.beginStructure(descriptor)
    val serializers = ObjectivesCardsPayload.lazySerializers
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.section_header != null) output.encodeNullableSerializableElement(descriptor, 0, HomeCollectionSectionHeaderSerializer, value.section_header)
    // List equality compares contents, so any empty items list counts as the default and is
    // skipped unless the format requests defaults; a list with one or more entries is always
    // written.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<GiphyWithCreditItem>()) output.encodeSerializableElement(descriptor, 1, serializers[1].value as SerializationStrategy<Any?>, value.items)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.border != null) output.encodeNullableSerializableElement(descriptor, 2, BorderComponentSerializer, value.border)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.bg_color != null) output.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.bg_color)
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.inset != null) output.encodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, value.inset)
    output.endStructure(descriptor)
  }
}
