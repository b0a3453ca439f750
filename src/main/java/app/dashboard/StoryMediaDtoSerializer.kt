/*
 * Converts StoryMediaDto to and from a three-element structure of type, url and thumbnail_url.
 * Four things must stay aligned: the descriptor order, the childSerializers array, and the index
 * branches in deserialize and serialize. The starting values in deserialize must also match the
 * data class defaults that serialize compares against.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.dashboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object StoryMediaDtoSerializer : GeneratedSerializer<app.dashboard.StoryMediaDto> {
  public override val descriptor: SerialDescriptor

  init {
    val pluginDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.stories.model.StoryMediaDto", this, 3)
    pluginDescriptor.addElement("type", true)
    pluginDescriptor.addElement("url", true)
    // The serial name thumbnail_url differs from the property name thumbnailUrl; every element is
    // optional, so absent keys keep their defaults.
    pluginDescriptor.addElement("thumbnail_url", true)
    descriptor = pluginDescriptor
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    val nullableStringSerializer = stringSerializer.nullable
    // Order follows the descriptor indices: two plain strings, then a nullable string for the
    // thumbnail.
    return arrayOf(stringSerializer, stringSerializer, nullableStringSerializer)
  }

  public override fun deserialize(decoder: Decoder): app.dashboard.StoryMediaDto {
    var decoding = true
    val input = decoder.beginStructure(descriptor)
    // Starting values mirror the data class: input {"url":"a"} yields type "image", url "a" and
    // thumbnailUrl null.
    var type = "image"
    var url = ""
    var thumbnailUrl: String? = null
    while (decoding) {
      // -1 ends the loop; indices above 2 raise UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> decoding = false
        0 -> {
          type = input.decodeStringElement(descriptor, 0)
        }
        1 -> {
          url = input.decodeStringElement(descriptor, 1)
        }
        2 -> {
          // Only the thumbnail accepts an explicit null; type and url use the non-null string
          // decoder.
          thumbnailUrl = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), thumbnailUrl)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return app.dashboard.StoryMediaDto(
        type = type,
        url = url,
        thumbnailUrl = thumbnailUrl
    )
  }

  public override fun serialize(encoder: Encoder, value: app.dashboard.StoryMediaDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Skipped unless defaults are encoded or the value differs: type "video" is written, while
    // "image" is left out.
    if (output.shouldEncodeElementDefault(desc, 0) || value.type != "image") {
      output.encodeStringElement(desc, 0, value.type)
    }
    if (output.shouldEncodeElementDefault(desc, 1) || value.url != "") {
      output.encodeStringElement(desc, 1, value.url)
    }
    if (output.shouldEncodeElementDefault(desc, 2) || value.thumbnailUrl != null) {
      output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.thumbnailUrl)
    }
    output.endStructure(desc)
  }
}
