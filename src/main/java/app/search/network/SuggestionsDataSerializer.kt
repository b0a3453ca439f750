/*
 * Serializes SuggestionsData as an object with one optional suggestions array, whose items go
 * through SuggestionItemDtoSerializer. On decode, a missing key becomes an empty list, so an empty
 * object is valid input. On encode, an empty list is left out unless the format encodes defaults.
 * Output without the key therefore decodes back to an equal, empty value.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.search.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SuggestionsDataSerializer : kotlinx.serialization.internal.GeneratedSerializer<SuggestionsData> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.search.network.SuggestionsData") {
    element("suggestions", ListSerializer(SuggestionItemDtoSerializer).descriptor, isOptional = true)
  }

  override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
    ListSerializer(SuggestionItemDtoSerializer),
  )

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SuggestionsData {
    val serialDescriptor = descriptor
    val composite = decoder.beginStructure(serialDescriptor)
    // A fresh list serializer is built per call and reused for every occurrence of the key within
    // this object.
    val listSerializer = ListSerializer(SuggestionItemDtoSerializer)
    var suggestions: kotlin.collections.List<SuggestionItemDto>? = null
    var reading = true
    while (reading) {
      val index = composite.decodeElementIndex(serialDescriptor)
      when (index) {
        -1 -> reading = false
        // The list decoded so far is handed over as the previous value when the key repeats.
        0 -> suggestions = composite.decodeSerializableElement(serialDescriptor, 0, listSerializer, suggestions)
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(serialDescriptor)
    // Input {} decodes to SuggestionsData with an empty suggestions list rather than throwing.
    return SuggestionsData(suggestions = suggestions ?: emptyList())
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SuggestionsData) {
    val serialDescriptor = descriptor
    val composite = encoder.beginStructure(serialDescriptor)
    // Items are encoded through the same SuggestionItemDtoSerializer, so each item follows its
    // search_id omission rule.
    val listSerializer = ListSerializer(SuggestionItemDtoSerializer)
    // An empty list is the default and is skipped unless defaults are encoded
    if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.suggestions != emptyList<SuggestionItemDto>()) composite.encodeSerializableElement(serialDescriptor, 0, listSerializer, value.suggestions)
    composite.endStructure(serialDescriptor)
  }
}
