/*
 * Converts LoadingScreenData to and from a kotlinx.serialization structure with three optional
 * elements: bg_color, title and subtitle. Element indices 0 to 2 come from the descriptor and must
 * stay aligned with childSerializers, the decode when branches and the encode calls. Deserialize
 * notes each received element in a bit mask, then uses the data class defaults for the rest.
 * Serialize omits values equal to those defaults unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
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
object LoadingScreenDataSerializer : GeneratedSerializer<LoadingScreenData> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LoadingScreenData", this, 3).apply {
    addElement("bg_color", true)
    addElement("title", true)
    addElement("subtitle", true)
  }

  /**
   * Title and subtitle use the nullable TextComponent serializer, so a null value in the input
   * decodes without error.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      TextComponentSerializer.nullable, TextComponentSerializer.nullable)

  override fun deserialize(decoder: Decoder): LoadingScreenData {
    var bgColor: String? = null
    var title: TextComponent? = null
    var subtitle: TextComponent? = null
    // Bits 0, 1 and 2 of seen stand for bg_color, title and subtitle.
    var seen: Int = 0
    val input = decoder.beginStructure(descriptor)
    var readAll = true
    loopLabel@
    while (readAll) {
      val elementIndex = input.decodeElementIndex(descriptor)
      when (elementIndex) {
        0 -> {
          bgColor = input.decodeStringElement(descriptor, 0)
          seen = seen or 0b00000000_00000000_00000000_00000001
        }
        1 -> {
          title = input.decodeNullableSerializableElement(descriptor, 1, TextComponentSerializer,
              title)
          seen = seen or 0b00000000_00000000_00000000_00000010
        }
        2 -> {
          subtitle = input.decodeNullableSerializableElement(descriptor, 2, TextComponentSerializer,
              subtitle)
          seen = seen or 0b00000000_00000000_00000000_00000100
        }
        -1 -> readAll = false
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    input.endStructure(descriptor)
    // Input holding only title gives seen = 0b010, so bgColor falls back to #4E4A42 and subtitle
    // to null. The !! on bgColor runs only when bit 0 shows it was assigned.
    return LoadingScreenData(
      bgColor = if ((seen and 0b00000000_00000000_00000000_00000001) == 0) "#4E4A42" else bgColor!!,
      title = if ((seen and 0b00000000_00000000_00000000_00000010) == 0) null else title,
      subtitle = if ((seen and 0b00000000_00000000_00000000_00000100) == 0) null else subtitle
    )
  }

  override fun serialize(encoder: Encoder, value: LoadingScreenData) {
    val output = encoder.beginStructure(descriptor)
    // A bg_color equal to #4E4A42 is skipped by default and restored on decode, so the value
    // survives the round trip unchanged.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.bgColor != "#4E4A42") {
      output.encodeStringElement(descriptor, 0, value.bgColor)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
      output.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.title)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.subtitle != null) {
      output.encodeNullableSerializableElement(descriptor, 2, TextComponentSerializer,
          value.subtitle)
    }
    output.endStructure(descriptor)
  }
}
