/*
 * Serializes SpecialEventsContainer as an object with a single optional items list at index 0.
 * Decoding sets bit 0x1 when items is read and otherwise yields an empty list. Encoding omits an
 * empty list unless the format encodes defaults, so an empty container can round-trip as an empty
 * object.
 */
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object SpecialEventsContainerSerializer : GeneratedSerializer<SpecialEventsContainer> {
  // The list serializer is created on first use.
  private val itemsSerializer: Lazy<KSerializer<List<SpecialEvent>>> =
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SpecialEvent.serializer()) }

  /**
   * The descriptor reads itemsSerializer.value, so the lazy list serializer is built when this
   * object is initialised.
   */
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.SpecialEventsContainer") {
        element("items", itemsSerializer.value.descriptor, isOptional = true)
      }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(itemsSerializer.value)
  }

  public override fun deserialize(decoder: Decoder): SpecialEventsContainer {
    val decInput: CompositeDecoder = decoder.beginStructure(descriptor)
    var seen1: Int = 0
    var local0: List<SpecialEvent>? = null
    loop@ while (true) {
      when (val index = decInput.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // The previously read list is passed back as the previous value, and the bit marks that
          // local0 now holds a non-null list, which the !! below relies on.
          local0 = decInput.decodeSerializableElement(descriptor, 0,
              itemsSerializer.value, local0)
          seen1 = seen1 or 0x1
        }
        else -> throw SerializationException("Unknown element index $index")
      }
    }
    decInput.endStructure(descriptor)
    return SpecialEventsContainer(items = when (seen1 and 0x1) { 0x0 -> emptyList() else ->
      local0!! })
  }

  public override fun serialize(encoder: Encoder, `value`: SpecialEventsContainer) {
    val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)

    // The list is compared by equality with an empty list, so any non-empty items list is always
    // written.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.items !=
        emptyList<Any>())
      compositeOutput.encodeSerializableElement(descriptor, 0, itemsSerializer.value,
          value.items)
    compositeOutput.endStructure(descriptor)
  }
}
