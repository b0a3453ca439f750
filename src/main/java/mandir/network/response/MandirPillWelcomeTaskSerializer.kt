/*
 * Converts MandirPillWelcomeTask to and from six optional elements: three TextComponent values,
 * two MediaComponent values and a string path. The descriptor names, childSerializers and the
 * indices in deserialize and serialize must agree index for index. Decoding records the elements
 * it saw in a bitmask that goes to the task's secondary constructor, which replaces any unmarked
 * field with null. Encoding skips null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import app.components.MediaComponent
import app.components.MediaComponentSerializer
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
object MandirPillWelcomeTaskSerializer : GeneratedSerializer<MandirPillWelcomeTask> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.MandirPillWelcomeTask", this, 6).apply {
        addElement("title", true)
        addElement("subtitle", true)
        addElement("completed_subtitle", true)
        addElement("media", true)
        addElement("completed_media", true)
        addElement("mp3_path", true)
      }

  /**
   * Each serializer is wrapped with nullable, so an explicit null in the input is accepted as well
   * as an absent key.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      TextComponentSerializer.nullable,
      TextComponentSerializer.nullable,
      TextComponentSerializer.nullable,
      MediaComponentSerializer.nullable,
      MediaComponentSerializer.nullable,
      String.serializer().nullable,
  )

  override fun deserialize(decoder: Decoder): MandirPillWelcomeTask = decoder.decodeStructure(descriptor) {
    var index: Int
    // Bit n marks element n as read. Input with title and mp3_path gives 0x1 or 0x20 = 0x21, and
    // the constructor then keeps those two fields and nulls the other four.
    var bitmask: Int = 0
    var field0: TextComponent? = null
    var field1: TextComponent? = null
    var field2: TextComponent? = null
    var field3: MediaComponent? = null
    var field4: MediaComponent? = null
    var field5: String? = null
    READ_PROPERTIES@while (true) {
      index = decodeElementIndex(descriptor)
      when(index) {
        -1 -> break@READ_PROPERTIES
        0 -> {
          // The current field value is passed as the previous value. A repeated title key is
          // decoded again and its result replaces the earlier one. An explicit null clears the
          // field but still sets bit 0x1.
          field0 = decodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, field0) as TextComponent?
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
          field3 = decodeNullableSerializableElement(descriptor, 3, MediaComponentSerializer, field3) as MediaComponent?
          bitmask = bitmask or 0x8
        }
        4 -> {
          field4 = decodeNullableSerializableElement(descriptor, 4, MediaComponentSerializer, field4) as MediaComponent?
          bitmask = bitmask or 0x10
        }
        5 -> {
          field5 = decodeNullableSerializableElement(descriptor, 5, String.serializer(), field5) as String?
          bitmask = bitmask or 0x20
        }
        else -> throw UnknownFieldException(index)
      }
    }

    MandirPillWelcomeTask(bitmask,
                          field0,
                          field1,
                          field2,
                          field3,
                          field4,
                          field5)
  }

  override fun serialize(encoder: Encoder, value: MandirPillWelcomeTask): Unit = encoder.encodeStructure(descriptor) {
    val output = this
    val serializationStrategy = MandirPillWelcomeTask
    // A field is written when it is non-null or when the format requests defaults. In the second
    // case encodeNullableSerializableElement writes the null itself.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
      output.encodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, value.title)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
      output.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.subtitle)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.completedSubtitle != null) {
      output.encodeNullableSerializableElement(descriptor, 2, TextComponentSerializer, value.completedSubtitle)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.media != null) {
      output.encodeNullableSerializableElement(descriptor, 3, MediaComponentSerializer, value.media)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.completedMedia != null) {
      output.encodeNullableSerializableElement(descriptor, 4, MediaComponentSerializer, value.completedMedia)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.mp3Path != null) {
      output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.mp3Path)
    }
  }
}
