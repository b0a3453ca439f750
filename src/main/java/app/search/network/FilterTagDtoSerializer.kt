/*
 * Converts FilterTagDto to and from any kotlinx format by hand, describing it as a class with two
 * required string elements, text and tag. The descriptor fixes their indices at 0 and 1, and
 * deserialize and serialize both depend on those indices. childSerializers lists the element
 * serializers in the same order. The INVISIBLE_REFERENCE suppression and the opt-ins let the
 * object implement the library-internal GeneratedSerializer interface.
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
object FilterTagDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<FilterTagDto> {
  /**
   * This serial name, not the Kotlin class name, is what MissingFieldException reports and what
   * formats see as the structure's name.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.search.network.FilterTagDto") {
    element("text", String.serializer().descriptor, isOptional = false)
    element("tag", String.serializer().descriptor, isOptional = false)
  }

  override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
  )

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FilterTagDto {
    val serialDescriptor = descriptor
    val composite = decoder.beginStructure(serialDescriptor)
    var text: kotlin.String? = null
    var tag: kotlin.String? = null
    var reading = true
    // Keys are read in whatever order the input gives them, and a repeated key overwrites the
    // earlier value. The decoder returns -1 at the end of the object, and any other index besides
    // 0 or 1 throws.
    while (reading) {
      val index = composite.decodeElementIndex(serialDescriptor)
      when (index) {
        -1 -> reading = false
        0 -> text = composite.decodeStringElement(serialDescriptor, 0)
        1 -> tag = composite.decodeStringElement(serialDescriptor, 1)
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(serialDescriptor)
    // Missing keys are reported together: input {"text":"A"} fails here naming only "tag", and an
    // empty object names both.
    if (text == null || tag == null) {
      throw MissingFieldException(listOfNotNull(if (text == null) "text" else null, if (tag == null) "tag" else null), serialDescriptor.serialName)
    }
    return FilterTagDto(text = text, tag = tag)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: FilterTagDto) {
    val serialDescriptor = descriptor
    // Both elements are always written, text then tag, because neither is optional and so there is
    // no default to skip.
    val composite = encoder.beginStructure(serialDescriptor)
    composite.encodeStringElement(serialDescriptor, 0, value.text)
    composite.encodeStringElement(serialDescriptor, 1, value.tag)
    composite.endStructure(serialDescriptor)
  }
}
