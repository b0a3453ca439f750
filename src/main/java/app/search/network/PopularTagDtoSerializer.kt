/*
 * Reads and writes PopularTagDto by hand as an object with two required strings, mapping the wire
 * key search_text onto the searchText property. The descriptor is the single source of element
 * names and indices. The decode loop, the missing-field check and the encode calls all address
 * elements by those indices, so reordering the descriptor means updating each of them. The file
 * suppression and opt-ins allow use of the internal GeneratedSerializer contract.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.search.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PopularTagDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<PopularTagDto> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.search.network.PopularTagDto") {
    element("text", String.serializer().descriptor, isOptional = false)
    // Index 1 is search_text on the wire; the when branches and encodeStringElement calls below
    // must use the same indices.
    element("search_text", String.serializer().descriptor, isOptional = false)
  }

  override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
  )

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PopularTagDto {
    val serialDescriptor = descriptor
    val composite = decoder.beginStructure(serialDescriptor)
    var text: kotlin.String? = null
    var searchText: kotlin.String? = null
    var reading = true
    // Elements may arrive in any order, and a duplicate key silently replaces the earlier value.
    // An index other than 0 or 1 raises UnknownFieldException instead of being ignored.
    while (reading) {
      val index = composite.decodeElementIndex(serialDescriptor)
      when (index) {
        -1 -> reading = false
        0 -> text = composite.decodeStringElement(serialDescriptor, 0)
        1 -> searchText = composite.decodeStringElement(serialDescriptor, 1)
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(serialDescriptor)
    // All absent keys go into one exception: input with neither key reports both text and
    // search_text, under the descriptor's serial name.
    if (text == null || searchText == null) {
      throw MissingFieldException(listOfNotNull(if (text == null) "text" else null, if (searchText == null) "search_text" else null), serialDescriptor.serialName)
    }
    return PopularTagDto(text = text, searchText = searchText)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: PopularTagDto) {
    val serialDescriptor = descriptor
    // Both strings are always emitted in index order, text first, then search_text.
    val composite = encoder.beginStructure(serialDescriptor)
    composite.encodeStringElement(serialDescriptor, 0, value.text)
    composite.encodeStringElement(serialDescriptor, 1, value.searchText)
    composite.endStructure(serialDescriptor)
  }
}
