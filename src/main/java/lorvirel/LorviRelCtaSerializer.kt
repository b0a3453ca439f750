/*
 * Reads and writes LorviRelCta as a three-element structure keyed button_text, button_icon and
 * loading_text. Decoding fills local variables from whatever element indexes arrive, in any order,
 * then builds the object with defaults for missing ones. Encoding skips an element whose value
 * equals its default unless the format asks for defaults. Element indexes 0 to 2 must agree across
 * the descriptor, childSerializers, deserialize and serialize.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lorvirel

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

// Description: Serializer for LorviRelCta.
@OptIn(InternalSerializationApi::class)
internal object LorviRelCtaSerializer : GeneratedSerializer<LorviRelCta> {
  /**
   * Each element is added as optional, so input lacking any key still decodes.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.lorvirel.LorviRelCta",
          this, 3).apply {
        addElement("button_text", true)
        addElement("button_icon", true)
        addElement("loading_text", true)
  }

  /**
   * Order follows the element indexes: button_text is non-null, the other two nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
      String.serializer().nullable,
      String.serializer().nullable)

  override fun deserialize(decoder: Decoder): LorviRelCta {
    var buttonText: kotlin.String? = null
    val composite = decoder.beginStructure(descriptor)
    var buttonIcon: String? = null
    var loadingText: String? = null
    var input = true
    // Loops until decodeElementIndex returns -1, meaning no elements remain; an index outside 0..2
    // throws UnknownFieldException.
    while (input) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> {
          input = false
        }
        0 -> {
          buttonText = composite.decodeStringElement(descriptor, 0)
        }
        1 -> {
          buttonIcon = composite.decodeNullableSerializableElement(descriptor, 1,
              String.serializer(), buttonIcon)
        }
        2 -> {
          loadingText = composite.decodeNullableSerializableElement(descriptor, 2,
              String.serializer(), loadingText)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // A missing button_text becomes "Proceed to Book", so this literal must stay equal to the
    // default in LorviRelCta.
    return LorviRelCta(buttonText=(buttonText ?: "Proceed to Book"), buttonIcon=buttonIcon,
        loadingText=loadingText)
  }

  /**
   * Example: with defaults not encoded, LorviRelCta() writes no elements at all, and decoding that
   * empty structure gives back an equal value.
   */
  override fun serialize(encoder: Encoder, value: LorviRelCta) {
    val output = encoder.beginStructure(descriptor)
    if ((output.shouldEncodeElementDefault(descriptor, 0)) || ((value.buttonText) != "Proceed to Book"))
        output.encodeStringElement(descriptor, 0, value.buttonText)
    if ((output.shouldEncodeElementDefault(descriptor, 1)) || ((value.buttonIcon) != null))
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(),
            value.buttonIcon)
    if ((output.shouldEncodeElementDefault(descriptor, 2)) || ((value.loadingText) != null))
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
            value.loadingText)
    output.endStructure(descriptor)
  }
}
