/*
 * Hand-written kotlinx serializer for ZodiacMantra, whose six elements (header, description,
 * title, god, deeplink, imageUrl) are all optional strings. The order in the descriptor gives each
 * element its index, and the decode branches and encode calls use those indexes directly.
 * Deserialize leaves absent fields null and turns them into empty strings when it builds the
 * object. Serialize mirrors that by dropping any field equal to the empty string unless the format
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
object JuniperSerializer : GeneratedSerializer<ZodiacMantra> {
  override val descriptor: SerialDescriptor = run {
    val sd = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.ZodiacMantra", JuniperSerializer, 6)
    sd.addElement("header", isOptional = true)
    sd.addElement("description", isOptional = true)
    sd.addElement("title", isOptional = true)
    sd.addElement("god", isOptional = true)
    sd.addElement("deeplink", isOptional = true)
    sd.addElement("imageUrl", isOptional = true)
    sd
  }

  /**
   * One String serializer per element, in descriptor order; none is nullable, so every field holds
   * a string.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer()
  )

  override fun deserialize(decoder: Decoder): ZodiacMantra {
    var header: String? = null
    var description: String? = null
    var title: String? = null
    var god: String? = null
    var deeplink: String? = null
    var imageUrl: String? = null
    val input = decoder.beginStructure(descriptor)
    var idx = 1
    // Runs until decodeElementIndex returns -1; an index above 5 raises UnknownFieldException, and
    // a key read twice keeps its last value.
    loop@ while (idx != 0) {
      val i = input.decodeElementIndex(descriptor)
      when (i) {
        -1 -> idx = 0
        0 -> {
          header = input.decodeStringElement(descriptor, 0)
        }
        1 -> {
          description = input.decodeStringElement(descriptor, 1)
        }
        2 -> {
          title = input.decodeStringElement(descriptor, 2)
        }
        3 -> {
          god = input.decodeStringElement(descriptor, 3)
        }
        4 -> {
          deeplink = input.decodeStringElement(descriptor, 4)
        }
        5 -> {
          imageUrl = input.decodeStringElement(descriptor, 5)
        }
        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    // Example: an input with only title "Om" yields title "Om" and empty strings for the other
    // five fields.
    return ZodiacMantra(header = header ?: "", description = description ?: "", title = title ?: "", god = god ?: "", deeplink = deeplink ?: "", imageUrl = imageUrl ?: "")
  }

  override fun serialize(encoder: Encoder, value: ZodiacMantra) {
    val output = encoder.beginStructure(descriptor)
    // Empty-string fields are left out, so a value whose only non-empty field is deeplink writes a
    // single element when defaults are not requested.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.header != "") output.encodeStringElement(descriptor, 0, value.header)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.description != "") output.encodeStringElement(descriptor, 1, value.description)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.title != "") output.encodeStringElement(descriptor, 2, value.title)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.god != "") output.encodeStringElement(descriptor, 3, value.god)
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.deeplink != "") output.encodeStringElement(descriptor, 4, value.deeplink)
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.imageUrl != "") output.encodeStringElement(descriptor, 5, value.imageUrl)
    output.endStructure(descriptor)
  }
}
