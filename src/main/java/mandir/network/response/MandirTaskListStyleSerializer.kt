/*
 * Converts MandirTaskListStyle to and from five optional, nullable elements: a
 * MandirStreakGradient background, three TextComponent values and an Int threshold. The
 * descriptor, childSerializers and the element indices in deserialize and serialize follow the
 * same order. A new element therefore has to be added at the same position in each. Decoding fills
 * local fields as elements arrive and passes the five values to the MandirTaskListStyle
 * constructor. Encoding writes only non-null fields unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MandirTaskListStyleSerializer : GeneratedSerializer<MandirTaskListStyle> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.MandirTaskListStyle", this, 5).apply {
        addElement("background", true)
        addElement("header", true)
        addElement("index_text", true)
        addElement("icon_text", true)
        addElement("completion_threshold_pct", true)
      }

  /**
   * nullable lets an explicit null in the input decode to null instead of failing.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      MandirStreakGradient.serializer().nullable,
      TextComponentSerializer.nullable,
      TextComponentSerializer.nullable,
      TextComponentSerializer.nullable,
      Int.serializer().nullable,
  )

  override fun deserialize(decoder: Decoder): MandirTaskListStyle = decoder.decodeStructure(descriptor) {
    var index: Int
    // Bit n is set as element n is read. For example, header and completion_threshold_pct give 0x2
    // or 0x10 = 0x12.
    var bitmask: Int = 0
    var field0: MandirStreakGradient? = null
    var field1: TextComponent? = null
    var field2: TextComponent? = null
    var field3: TextComponent? = null
    var field4: Int? = null
    READ_PROPERTIES@while (true) {
      // -1 ends the loop once the input has no more elements. Any other index outside 0 to 4
      // throws UnknownFieldException.
      index = decodeElementIndex(descriptor)
      when(index) {
        -1 -> break@READ_PROPERTIES
        0 -> {
          field0 = decodeNullableSerializableElement(descriptor, 0, MandirStreakGradient.serializer(), field0) as MandirStreakGradient?
          bitmask = bitmask or 0x1
        }
        1 -> {
          field1 = decodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, field1) as TextComponent?
          bitmask = bitmask or 0x2
        }
        2 -> {
          field2 = decodeNullableSerializableElement(descriptor, 2, TextComponentSerializer, field2) as TextComponent?
          bitmask = bitmask or 0x4
        }
        3 -> {
          field3 = decodeNullableSerializableElement(descriptor, 3, TextComponentSerializer, field3) as TextComponent?
          bitmask = bitmask or 0x8
        }
        4 -> {
          // A value that is not an integer makes the Int serializer fail the whole decode.
          field4 = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), field4) as Int?
          bitmask = bitmask or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }

    // Fields that were not present stay null, matching the constructor's defaults.
    MandirTaskListStyle(field0,
                        field1,
                        field2,
                        field3,
                        field4)
  }

  override fun serialize(encoder: Encoder, value: MandirTaskListStyle): Unit = encoder.encodeStructure(descriptor) {
    val output = this
    val serializationStrategy = MandirTaskListStyle
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.background != null) {
      output.encodeNullableSerializableElement(descriptor, 0, MandirStreakGradient.serializer(), value.background)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.header != null) {
      output.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.header)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.indexText != null) {
      output.encodeNullableSerializableElement(descriptor, 2, TextComponentSerializer, value.indexText)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.iconText != null) {
      output.encodeNullableSerializableElement(descriptor, 3, TextComponentSerializer, value.iconText)
    }
    // A zero threshold is non-null and is therefore written. Only null is treated as the default.
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.completionThresholdPct != null) {
      output.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.completionThresholdPct)
    }
  }
}
