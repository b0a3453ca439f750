/*
 * Hand-written kotlinx serializer for DetailMediaContent with four optional elements: type, url,
 * height and width. The descriptor fixes each element's index, and the when-branches in
 * deserialize and the encode calls in serialize use those same indexes, so reordering the
 * addElement calls would shift every field. Missing elements get their defaults only after
 * decoding ends. Serialize leaves out any field equal to one of those defaults unless the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object HarborSerializer : GeneratedSerializer<DetailMediaContent> {
  override val descriptor: SerialDescriptor = run {
    val sd = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.DetailMediaContent", HarborSerializer, 4)
    sd.addElement("type", isOptional = true)
    sd.addElement("url", isOptional = true)
    sd.addElement("height", isOptional = true)
    sd.addElement("width", isOptional = true)
    sd
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(), String.serializer(), Int.serializer(), Int.serializer()
  )

  override fun deserialize(decoder: Decoder): DetailMediaContent {
    var type: String? = null
    var url: String? = null
    var height: Int = 0
    var width: Int = 0
    
    val input = decoder.beginStructure(descriptor)
    // The loop keeps reading element indexes until the decoder reports -1 (done); any index
    // outside 0..3 raises UnknownFieldException.
    var idx = 1
    loop@ while (idx != 0) {
      val i = input.decodeElementIndex(descriptor)
      when (i) {
        -1 -> idx = 0
        0 -> {
          type = input.decodeStringElement(descriptor, 0)
        }
        1 -> {
          url = input.decodeStringElement(descriptor, 1)
        }
        2 -> {
          height = input.decodeIntElement(descriptor, 2)
        }
        3 -> {
          width = input.decodeIntElement(descriptor, 3)
        }
        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    // Defaults are applied here, not at declaration: an input holding only url "a" yields type
    // "image", url "a", height 0 and width 0.
    return DetailMediaContent(type = type ?: "image", url = url ?: "", height = height, width = width)
  }

  override fun serialize(encoder: Encoder, value: DetailMediaContent) {
    val output = encoder.beginStructure(descriptor)
    // Each element is written only if the format requests defaults or the value differs from the
    // decode default, so a value with height 120 and every other field at its default writes just
    // height.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.type != "image") output.encodeStringElement(descriptor, 0, value.type)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.url != "") output.encodeStringElement(descriptor, 1, value.url)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.height != 0) output.encodeIntElement(descriptor, 2, value.height)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.width != 0) output.encodeIntElement(descriptor, 3, value.width)
    output.endStructure(descriptor)
  }
}
