/*
 * Reads and writes FlowTagsWidgetDto as a structure of two optional elements: a nullable "title"
 * string and a "tags" list of SearchChipTagDto. The descriptor fixes the element order, and the
 * index numbers in deserialize and serialize and the positions in childSerializers must all follow
 * it. Decoding takes elements as they arrive, records each one in a bit mask, and fills absent
 * ones with null and an empty list. Encoding skips values equal to those defaults unless the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.search.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FlowTagsWidgetDtoSerializer : GeneratedSerializer<FlowTagsWidgetDto> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.FlowTagsWidgetDto", this, 2).apply {
    addElement("title", isOptional = true)
    addElement("tags", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Position 1 of the DTO's shared array supplies the serializer for the tags list, which is
    // forced here through value.
    val localLazy = FlowTagsWidgetDto.childSerializers
    return arrayOf(
        String.serializer().nullable,
        localLazy[1]!!.value,
        )
  }

  override fun deserialize(decoder: Decoder): FlowTagsWidgetDto {
    val localDesc = descriptor
    val composite = decoder.beginStructure(localDesc)
    val localLazy = FlowTagsWidgetDto.childSerializers
    
    // One bit per element that was present in the input
    var bitMask0 = 0
    var field0: String? = null
    var field1: List<SearchChipTagDto>? = null
    
    loop@ while (true) {
      val index = composite.decodeElementIndex(localDesc)
      when (index) {
        0 -> {
          // The value decoded so far is passed back in, so a repeated key hands the decoder its
          // earlier result.
          field0 = composite.decodeNullableSerializableElement(localDesc, 0, String.serializer(), field0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          field1 = composite.decodeSerializableElement(localDesc, 1, localLazy[1]!!.value, field1)
          bitMask0 = bitMask0 or 2
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    composite.endStructure(localDesc)
    
    val field0Local = if ((bitMask0 and 1) != 0) field0 else null
    // Example: input holding only "tags" leaves bitMask0 at 2, so title stays null and tags is the
    // decoded list. With neither key the mask is 0 and tags becomes an empty list.
    val field1Local = if ((bitMask0 and 2) != 0) field1!! else emptyList<SearchChipTagDto>()
    val instance = FlowTagsWidgetDto(
        title = field0Local,
        tags = field1Local,
        )
    
    return instance
  }

  override fun serialize(encoder: Encoder, value: FlowTagsWidgetDto) {
    val localDesc = descriptor
    val composite = encoder.beginStructure(localDesc)
    val localLazy = FlowTagsWidgetDto.childSerializers
    
    if (composite.shouldEncodeElementDefault(localDesc, 0) || (value.title != null)) {
      composite.encodeNullableSerializableElement(localDesc, 0, String.serializer(), value.title)
    }
    // List equality compares contents, so any empty tags list counts as the default and is left
    // out.
    if (composite.shouldEncodeElementDefault(localDesc, 1) || (value.tags != emptyList<Any?>())) {
      composite.encodeSerializableElement(localDesc, 1, localLazy[1]!!.value, value.tags)
    }
    composite.endStructure(localDesc)
  }
}
