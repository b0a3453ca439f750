/*
 * Converts SyncGodData to and from a required tab_data element of type God and an optional cards
 * element kept as a raw JsonArray. Decoding records the elements it read in a bitmask for the
 * SyncGodData constructor. Encoding always writes tab_data, and writes cards only when non-empty
 * or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SyncGodDataSerializer : GeneratedSerializer<SyncGodData> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.SyncGodData", this, 2).apply {
        // false marks tab_data as required in the descriptor, unlike cards.
        addElement("tab_data", false)
        addElement("cards", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      God.serializer(),
      JsonArray.serializer(),
  )

  override fun deserialize(decoder: Decoder): SyncGodData = decoder.decodeStructure(descriptor) {
    var index: Int
    var bitmask: Int = 0
    var field0: God? = null
    var field1: JsonArray? = null
    READ_PROPERTIES@while (true) {
      index = decodeElementIndex(descriptor)
      when(index) {
        -1 -> break@READ_PROPERTIES
        0 -> {
          field0 = decodeSerializableElement(descriptor, 0, God.serializer(), field0) as God
          bitmask = bitmask or 0x1
        }
        1 -> {
          field1 = decodeSerializableElement(descriptor, 1, JsonArray.serializer(), field1) as JsonArray
          // Input with only tab_data yields bitmask 0x1, and input with both yields 0x3. When
          // cards is absent, field1 stays null.
          bitmask = bitmask or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }

    SyncGodData(bitmask,
                field0,
                field1)
  }

  override fun serialize(encoder: Encoder, value: SyncGodData): Unit = encoder.encodeStructure(descriptor) {
    val output = this
    // tab_data is required and always written.
    output.encodeSerializableElement(descriptor, 0, God.serializer(), value.tabData)
    // JsonArray equality compares its elements, so an empty array is left out and any array with
    // content is written.
    if (output.shouldEncodeElementDefault(descriptor, 1) || !(value.cards == JsonArray(emptyList()))) {
      val serializationStrategy = JsonArray.serializer()
      output.encodeSerializableElement(descriptor, 1, serializationStrategy, value.cards)
    }
  }
}
