/*
 * Converts BhaktiScreenData to and from a structure with one required element, cards, using the
 * cached list serializer from BhaktiScreenData's companion in both directions. Decoding loops over
 * element indices until the decoder signals the end, then checks that cards appeared.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package bhakti

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import app.navigation2.ScreenElement

public object BhaktiScreenDataSerializer : GeneratedSerializer<BhaktiScreenData> {
  override val descriptor: SerialDescriptor

  init {
    val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.bhakti.network.BhaktiScreenData", this, 1)
    pluginGeneratedSerialDescriptor.addElement("cards", false)
    descriptor = pluginGeneratedSerialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BhaktiScreenData.childSerializers[0].value)

  override fun deserialize(decoder: Decoder): BhaktiScreenData {
    var flag = true
    var i = 0
    var cards: List<ScreenElement>? = null
    val compositeDecoder = decoder.beginStructure(descriptor)
    val array = BhaktiScreenData.childSerializers
    while (flag) {
      val element = compositeDecoder.decodeElementIndex(descriptor)
      // decodeElementIndex returns -1 once the structure is exhausted; any index other than 0
      // throws UnknownFieldException.
      if (element == -1) flag = false
      else if (element == 0) {
        // The value already read is passed as the previous value, and setting i to 1 records that
        // cards was seen.
        cards = compositeDecoder.decodeSerializableElement(descriptor, 0, array[0].value, cards)
        i = 1
      } else throw UnknownFieldException(element)
    }
    // For the input {} the loop ends with i still 0, so the missing-field exception is thrown
    // after the structure is closed.
    compositeDecoder.endStructure(descriptor)
    // "cards" is required
    if ((i and 1) != 1) throwMissingFieldException(i, 1, descriptor)
    return BhaktiScreenData(cards as List<ScreenElement>)
  }

  override fun serialize(encoder: Encoder, `value`: BhaktiScreenData) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeSerializableElement(descriptor, 0, BhaktiScreenData.childSerializers[0].value, value.cards)
    compositeEncoder.endStructure(descriptor)
  }
}
