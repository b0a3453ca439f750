/*
 * Converts MandirSyncData to and from a single optional gods element holding a list of
 * SyncGodData. The list serializer comes from MandirSyncData.lazySerializers. Once built, that one
 * instance is shared by childSerializers, deserialize and serialize.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MandirSyncDataSerializer : GeneratedSerializer<MandirSyncData> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.MandirSyncData", this, 1).apply {
        addElement("gods", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      MandirSyncData.lazySerializers[0].value,
  )

  override fun deserialize(decoder: Decoder): MandirSyncData = decoder.decodeStructure(descriptor) {
    var index: Int
    var bitmask: Int = 0
    // Stays null when gods is absent. The constructor then finds bit 0x1 clear and uses an empty
    // list, so its non-null assertion is reached only after a read.
    var field0: List<SyncGodData>? = null
    val lazySerializers = MandirSyncData.lazySerializers
    READ_PROPERTIES@while (true) {
      index = decodeElementIndex(descriptor)
      when(index) {
        -1 -> break@READ_PROPERTIES
        0 -> {
          // A repeated gods key decodes again and replaces the earlier list.
          field0 = decodeSerializableElement(descriptor, 0, lazySerializers[0].value, field0) as List<SyncGodData>?
          bitmask = bitmask or 0x1
        }
        else -> throw UnknownFieldException(index)
      }
    }

    MandirSyncData(bitmask,
                   field0)
  }

  override fun serialize(encoder: Encoder, value: MandirSyncData): Unit = encoder.encodeStructure(descriptor) {
    val output = this
    val serializationStrategy = MandirSyncData.lazySerializers
    // List equality is structural, so any empty list is skipped and a list with one or more gods
    // is written.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.gods != emptyList<SyncGodData>()) {
      output.encodeSerializableElement(descriptor, 0, serializationStrategy[0].value, value.gods)
    }
  }
}
