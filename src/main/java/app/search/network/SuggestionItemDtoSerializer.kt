/*
 * Converts SuggestionItemDto by hand as an object with a required text string and an optional,
 * nullable search_id string. On decode, only text is enforced. A missing or explicit-null
 * search_id both produce a null searchId. On encode, search_id is emitted conditionally as the
 * existing comment describes, so output without the key decodes back to the same value. The
 * descriptor's indices 0 and 1 tie together the decode branches, the encode calls and
 * childSerializers.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.search.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SuggestionItemDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<SuggestionItemDto> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.search.network.SuggestionItemDto") {
    element("text", String.serializer().descriptor, isOptional = false)
    // Marking search_id optional is what lets the key be absent; the nullable descriptor lets it
    // also carry an explicit null.
    element("search_id", String.serializer().nullable.descriptor, isOptional = true)
  }

  override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer().nullable,
  )

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SuggestionItemDto {
    val serialDescriptor = descriptor
    val composite = decoder.beginStructure(serialDescriptor)
    var text: kotlin.String? = null
    var searchId: kotlin.String? = null
    var reading = true
    while (reading) {
      val index = composite.decodeElementIndex(serialDescriptor)
      when (index) {
        -1 -> reading = false
        0 -> text = composite.decodeStringElement(serialDescriptor, 0)
        // The current searchId is passed as the prior value, and a JSON null here decodes to null
        // rather than failing.
        1 -> searchId = composite.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), searchId)
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(serialDescriptor)
    // Only text is validated: {"search_id":"x"} throws naming text, while {"text":"a"} yields a
    // suggestion with searchId null.
    return SuggestionItemDto(text = text ?: throw MissingFieldException("text", serialDescriptor.serialName), searchId = searchId)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SuggestionItemDto) {
    val serialDescriptor = descriptor
    val composite = encoder.beginStructure(serialDescriptor)
    composite.encodeStringElement(serialDescriptor, 0, value.text)
    // The optional search id is written only when set or when defaults are encoded
    if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.searchId != null) composite.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.searchId)
    composite.endStructure(serialDescriptor)
  }
}
