/*
 * Converts DeeplinkLandingResponse to and from a structured format using a two-element descriptor,
 * with deeplink at index 0 and landing_type at index 1. Decoding collects values in any key order,
 * marks each seen key in a bitmask and builds the response through its bitmask constructor.
 * Encoding skips null fields unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DeeplinkLandingResponseSerializer : GeneratedSerializer<DeeplinkLandingResponse> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.navigation.bff.DeeplinkLandingResponse",
        this, 2)
    // Both elements are optional, so an empty object decodes to a response with both fields null.
    serialDescriptor.addElement("deeplink", true)
    serialDescriptor.addElement("landing_type", true)
    descriptor = serialDescriptor
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer().nullable, String.serializer().nullable)

  public override fun deserialize(decoder: Decoder): DeeplinkLandingResponse {
    val serialDescriptor: SerialDescriptor = descriptor
    // Bit 1 marks deeplink and bit 2 marks landing_type; for example, {"landing_type":"x"} ends
    // with mask 2, so deeplink falls back to null.
    var bitMask0: Int = 0
    val composite: CompositeDecoder = decoder.beginStructure(serialDescriptor)
    var local0: String? = null
    var input: Int
    var local1: String? = null
    while (true) {
      // Stops on -1; any index other than 0 or 1 throws UnknownFieldException.
      input = composite.decodeElementIndex(serialDescriptor)
      when(input) {
        -1 -> break
        0 -> {
          local0 = composite.decodeNullableSerializableElement(serialDescriptor, 0,
              String.serializer(), local0)
          bitMask0 = bitMask0 or 1
          continue
        }
        1 -> {
          local1 = composite.decodeNullableSerializableElement(serialDescriptor, 1,
              String.serializer(), local1)
          bitMask0 = bitMask0 or 2
          continue
        }
        else -> throw UnknownFieldException(input)
      }
    }
    composite.endStructure(serialDescriptor)
    return DeeplinkLandingResponse(bitMask0, local0, local1)
  }

  public override fun serialize(encoder: Encoder, `value`: DeeplinkLandingResponse) {
    val serialDescriptor: SerialDescriptor = descriptor
    val composite: CompositeEncoder = encoder.beginStructure(serialDescriptor)
    // A null field is left out unless the encoder is set to write defaults.
    if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || `value`.`deeplink` != null) {
      composite.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(),
          `value`.`deeplink`)
    }

    if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || `value`.`landingType` != null)
        {
      composite.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(),
          `value`.`landingType`)
    }

    composite.endStructure(serialDescriptor)
  }
}
