/*
 * Converts DividerData to and from a kotlinx.serialization structure, field by field. The
 * descriptor fixes the element order: color, then thickness, then width_percent. That order must
 * match childSerializers and the when branches in deserialize. Decoding records which fields
 * arrived in a bit mask and uses the data class defaults for any field left out. Encoding skips a
 * field equal to its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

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
object DividerDataSerializer : GeneratedSerializer<DividerData> {
  /**
   * Every element is passed true, which marks it optional because each has a default. The count 3
   * must equal the number of addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.DividerData", this, 3).apply {
    addElement("color", true)
    addElement("thickness", true)
    addElement("width_percent", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Int.serializer(), Int.serializer())

  override fun deserialize(decoder: Decoder): DividerData {
    var color: String? = null
    var thickness: Int? = null
    var widthPercent: Int? = null
    // Bit i of seen is set once element i is decoded, so for input {"thickness": 3} the loop ends
    // with seen = 0b010.
    var seen: Int = 0
    val input = decoder.beginStructure(descriptor)
    var readAll = true
    loopLabel@
    while (readAll) {
      val elementIndex = input.decodeElementIndex(descriptor)
      when (elementIndex) {
        0 -> {
          color = input.decodeStringElement(descriptor, 0)
          seen = seen or 0b00000000_00000000_00000000_00000001
        }
        1 -> {
          thickness = input.decodeIntElement(descriptor, 1)
          seen = seen or 0b00000000_00000000_00000000_00000010
        }
        2 -> {
          widthPercent = input.decodeIntElement(descriptor, 2)
          seen = seen or 0b00000000_00000000_00000000_00000100
        }
        -1 -> readAll = false
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    input.endStructure(descriptor)
    // A cleared bit picks the default, so seen = 0b010 gives color #E8E8E8, thickness 3 and
    // widthPercent 100. Each !! runs only when its bit is set, and a bit is set only after its
    // variable is assigned.
    return DividerData(
      color = if ((seen and 0b00000000_00000000_00000000_00000001) == 0) "#E8E8E8" else color!!,
      thickness = if ((seen and 0b00000000_00000000_00000000_00000010) == 0) 1 else thickness!!,
      widthPercent = if ((seen and 0b00000000_00000000_00000000_00000100) == 0) 100 else widthPercent!!
    )
  }

  override fun serialize(encoder: Encoder, value: DividerData) {
    val output = encoder.beginStructure(descriptor)
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.color != "#E8E8E8") {
      output.encodeStringElement(descriptor, 0, value.color)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.thickness != 1) {
      output.encodeIntElement(descriptor, 1, value.thickness)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.widthPercent != 100) {
      output.encodeIntElement(descriptor, 2, value.widthPercent)
    }
    output.endStructure(descriptor)
  }
}
