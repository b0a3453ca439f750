/*
 * Converts MandirExperimentResponse to and from eight boolean elements in a fixed index order. The
 * descriptor names each element. childSerializers gives a Boolean serializer for each index.
 * deserialize and serialize both address elements by those same indices, so all three must stay
 * aligned when a flag is added or moved. Decoding records which elements appeared in a bitmask and
 * hands it to the class's bitmask constructor. Encoding leaves out values equal to their defaults
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MandirExperimentResponseSerializer : GeneratedSerializer<MandirExperimentResponse> {
  /**
   * The element count 8 must equal the number of addElement calls below. Each element is marked
   * optional, so the input may omit any of them.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.MandirExperimentResponse", this, 8).apply {
        addElement("mandir_experiment", true)
        addElement("show_toolbar", true)
        addElement("show_onboarding", true)
        addElement("show_tasks", true)
        addElement("show_mqtt_pm", true)
        addElement("change_teltaza_deeplink", true)
        addElement("show_promotional_avatar", true)
        addElement("show_bhakti_reels", true)
      }

  /**
   * Position n here must be the serializer for element n of the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Boolean.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
      Boolean.serializer(),
  )

  override fun deserialize(decoder: Decoder): MandirExperimentResponse = decoder.decodeStructure(descriptor) {
    var index: Int
    // Bit n is set when element n is read. For example, input holding only show_tasks and
    // show_bhakti_reels gives 0x8 or 0x80 = 0x88. A repeated key sets the same bit again, and its
    // later value overwrites the earlier one.
    var bitmask: Int = 0
    // Absent elements leave these at false, field6 and field7 included. The bitmask is what tells
    // them apart from a false that was actually read.
    var field0: Boolean = false
    var field1: Boolean = false
    var field2: Boolean = false
    var field3: Boolean = false
    var field4: Boolean = false
    var field5: Boolean = false
    var field6: Boolean = false
    var field7: Boolean = false
    READ_PROPERTIES@while (true) {
      // -1 means the structure has no more elements. Any index outside 0 to 7 falls to the else
      // branch and throws UnknownFieldException.
      index = decodeElementIndex(descriptor)
      when(index) {
        -1 -> break@READ_PROPERTIES
        0 -> {
          field0 = decodeBooleanElement(descriptor, 0)
          bitmask = bitmask or 0x1
        }
        1 -> {
          field1 = decodeBooleanElement(descriptor, 1)
          bitmask = bitmask or 0x2
        }
        2 -> {
          field2 = decodeBooleanElement(descriptor, 2)
          bitmask = bitmask or 0x4
        }
        3 -> {
          field3 = decodeBooleanElement(descriptor, 3)
          bitmask = bitmask or 0x8
        }
        4 -> {
          field4 = decodeBooleanElement(descriptor, 4)
          bitmask = bitmask or 0x10
        }
        5 -> {
          field5 = decodeBooleanElement(descriptor, 5)
          bitmask = bitmask or 0x20
        }
        6 -> {
          field6 = decodeBooleanElement(descriptor, 6)
          bitmask = bitmask or 0x40
        }
        7 -> {
          field7 = decodeBooleanElement(descriptor, 7)
          bitmask = bitmask or 0x80
        }
        else -> throw UnknownFieldException(index)
      }
    }

    MandirExperimentResponse(bitmask,
                             field0,
                             field1,
                             field2,
                             field3,
                             field4,
                             field5,
                             field6,
                             field7)
  }

  override fun serialize(encoder: Encoder, value: MandirExperimentResponse): Unit = encoder.encodeStructure(descriptor) {
    val output = this
    // shouldEncodeElementDefault lets the format demand defaults, which for Json is the
    // encodeDefaults setting. Otherwise flags 0 to 5 are written only when true, so a false value
    // is simply missing from the output.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.mandirExperiment) {
      output.encodeBooleanElement(descriptor, 0, value.mandirExperiment)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.showToolbar) {
      output.encodeBooleanElement(descriptor, 1, value.showToolbar)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.showOnboarding) {
      output.encodeBooleanElement(descriptor, 2, value.showOnboarding)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.showTasks) {
      output.encodeBooleanElement(descriptor, 3, value.showTasks)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.showMqttPm) {
      output.encodeBooleanElement(descriptor, 4, value.showMqttPm)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.changeTeltazaDeeplink) {
      output.encodeBooleanElement(descriptor, 5, value.changeTeltazaDeeplink)
    }
    // The last two flags default to true, so they are only written when false.
    if (output.shouldEncodeElementDefault(descriptor, 6) || !value.showPromotionalAvatar) {
      output.encodeBooleanElement(descriptor, 6, value.showPromotionalAvatar)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || !value.showBhaktiReels) {
      output.encodeBooleanElement(descriptor, 7, value.showBhaktiReels)
    }
  }
}
