/*
 * Converts BHL2DividerPayload to and from a serial form by hand, through the kotlinx.serialization
 * generated-serializer interface, with three optional elements: divider, color and width. Decoding
 * reads elements in whatever order the decoder reports them until DECODE_DONE, then builds the
 * payload. Encoding writes an element only when it differs from its default or when the encoder
 * asks for defaults. Indexes 0 to 2 tie the descriptor, childSerializers, deserialize and
 * serialize together, so all four must change in step.
 */
package app.puja.booking

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.DividerComponent
import app.components2.DividerComponentSerializer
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

object BHL2DividerPayloadSerializer : GeneratedSerializer<BHL2DividerPayload> {
  /**
   * Every element is marked optional, so input may leave out any of the three keys; the order of
   * addElement calls fixes the indexes.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.fennevia.features.puja.model.booking.BHL2DividerPayload", this, 3).apply {
    addElement("divider", true)
    addElement("color", true)
    addElement("width", true)
  }

  /**
   * Listed in index order; width is a plain Int, so it can never decode as null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      DividerComponentSerializer.nullable,
      ColorComponentSerializer.nullable,
      Int.serializer())

  /**
   * width is Int? so that a key that never appears stays distinguishable from a decoded value.
   */
  override fun deserialize(decoder: Decoder): BHL2DividerPayload {
    var divider: DividerComponent? = null
    var color: ColorComponent? = null
    var width: Int? = null

    val input = decoder.beginStructure(descriptor)
    // Keys may arrive in any order; a repeated key decodes again and the later value overwrites
    // the local.
    loop@ while (true) {
      val i = input.decodeElementIndex(descriptor)
      if (i == CompositeDecoder.DECODE_DONE) break@loop
      when (i) {
        0 -> {
          divider = input.decodeNullableSerializableElement(descriptor, 0,
              DividerComponentSerializer, divider)
        }
        1 -> {
          color = input.decodeNullableSerializableElement(descriptor, 1,
              ColorComponentSerializer, color)
        }
        2 -> {
          width = input.decodeIntElement(descriptor, 2)
        }
        else -> throw UnknownFieldException(i)
      }
    }

    input.endStructure(descriptor)
    // A missing width falls back to the default of 1
    return BHL2DividerPayload(divider, color, width ?: 1)
  }

  override fun serialize(encoder: Encoder, value: BHL2DividerPayload) {
    val output: CompositeEncoder = encoder.beginStructure(descriptor)

    // A null divider is left out unless defaults are requested, in which case an explicit null is
    // written.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.divider != null) {
      output.encodeNullableSerializableElement(descriptor, 0, DividerComponentSerializer,
          value.divider)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.color != null) {
      output.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer,
          value.color)
    }
    // Example: width 1 is skipped, and decoding restores it through the fallback; width 2 is
    // always written.
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.width != 1) {
      output.encodeIntElement(descriptor, 2, value.width)
    }

    output.endStructure(descriptor)
  }
}
