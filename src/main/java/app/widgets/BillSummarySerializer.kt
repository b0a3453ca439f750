/*
 * Converts BillSummaryWidget to and from a nine-element structure named "bill_summary" with
 * kotlinx.serialization. The element order set in the descriptor is the index shared by
 * childSerializers, the decode loop and the encode branches, so all three must change together.
 * deserialize stores each element it reads in a local and sets one mask bit per element. It then
 * passes the mask and the values to the widget constructor. serialize writes an element only when
 * the format asks for defaults or the value differs from its default.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object BillSummarySerializer : GeneratedSerializer<BillSummaryWidget> {
  /**
   * Each element is added with the optional flag set, so input missing any key still decodes. The
   * order of the addElement calls defines the indexes used below, and the count 9 must match the
   * number of calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("bill_summary", BillSummarySerializer, 9).apply {
      addElement("section_title", true)
      addElement("line_items", true)
      addElement("total", true)
      addElement("id", true)
      addElement("width_percent", true)
      addElement("event_params", true)
      addElement("top_margin", true)
      addElement("visible", true)
      addElement("has_gutter", true)
  }

  /**
   * Returns one serializer per element in descriptor order. Elements 1, 4, 6, 7 and 8 are non-null
   * and the rest are nullable. Entries 1 and 5 come from lazySerializers, and `!!` throws if
   * either slot is null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazyK = BillSummaryWidget.lazySerializers
    val typed5 = Int.serializer()
    val typed7 = Int.serializer()
    val typed8 = Boolean.serializer()
    val typed9 = Boolean.serializer()
    return arrayOf(
      SectionTitleSerializer.nullable,
      lazyK[1]!!.value,
      BillTotalSerializer.nullable,
      String.serializer().nullable,
      typed5,
      (lazyK[5]!!.value as KSerializer<Any>).nullable,
      typed7,
      typed8,
      typed9
    )
  }

  /**
   * Reads elements in whatever order the decoder reports them, stopping at DECODE_DONE. Absent
   * elements keep their initial local value of null, 0 or false, and their mask bit stays clear.
   */
  override fun deserialize(decoder: Decoder): BillSummaryWidget {
    val descriptor: SerialDescriptor = descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    val lazyK = BillSummaryWidget.lazySerializers
    var decoded_0: SectionTitle? = null
    var decoded_1: List<*>? = null
    var decoded_2: BillTotal? = null
    var decoded_3: String? = null
    var decoded_4: Int = 0
    var decoded_5: Map<*, *>? = null
    var decoded_6: Int = 0
    var decoded_7: Boolean = false
    var decoded_8: Boolean = false
    // Bit i is set when element i is read. For example, input holding only id (3) and visible (7)
    // gives 8 or 128 = 136.
    var mask: Int = 0
    var loop: Boolean = true
    while (loop) {
      // Any index outside 0..8 ends in UnknownFieldException. If a key repeats, the local takes
      // the newer result and its bit stays set.
      val idx: Int = composite.decodeElementIndex(descriptor)
      when (idx) {
        CompositeDecoder.DECODE_DONE -> loop = false
        0 -> {
          val d0: SectionTitle? = composite.decodeNullableSerializableElement(descriptor, 0, SectionTitleSerializer, decoded_0)
          decoded_0 = d0
          mask = mask or 1
        }
        1 -> {
          // Element 1 uses the non-nullable call, which matches its non-nullable entry in
          // childSerializers.
          val d1: List<*> = composite.decodeSerializableElement(descriptor, 1, lazyK[1]!!.value as DeserializationStrategy<List<*>>, decoded_1)
          decoded_1 = d1
          mask = mask or 2
        }
        2 -> {
          val d2: BillTotal? = composite.decodeNullableSerializableElement(descriptor, 2, BillTotalSerializer, decoded_2)
          decoded_2 = d2
          mask = mask or 4
        }
        3 -> {
          val d3: String? = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), decoded_3)
          decoded_3 = d3
          mask = mask or 8
        }
        4 -> {
          val d4: Int = composite.decodeIntElement(descriptor, 4)
          decoded_4 = d4
          mask = mask or 16
        }
        5 -> {
          val d5: Map<*, *>? = composite.decodeNullableSerializableElement(descriptor, 5, lazyK[5]!!.value as DeserializationStrategy<Map<*, *>>, decoded_5)
          decoded_5 = d5
          mask = mask or 32
        }
        6 -> {
          val d6: Int = composite.decodeIntElement(descriptor, 6)
          decoded_6 = d6
          mask = mask or 64
        }
        7 -> {
          val d7: Boolean = composite.decodeBooleanElement(descriptor, 7)
          decoded_7 = d7
          mask = mask or 128
        }
        8 -> {
          val d8: Boolean = composite.decodeBooleanElement(descriptor, 8)
          decoded_8 = d8
          mask = mask or 256
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // Closes the structure opened by beginStructure before the widget is built.
    composite.endStructure(descriptor)
    return BillSummaryWidget(mask, decoded_0, decoded_1, decoded_2, decoded_3, decoded_4, decoded_5, decoded_6, decoded_7, decoded_8)
  }

  /**
   * Each element is written only if shouldEncodeElementDefault allows it or the value differs from
   * its default. The defaults are null for elements 0, 2, 3 and 5, an empty list for 1, 100 for 4
   * and 0 for 6.
   */
  override fun serialize(encoder: Encoder, value: BillSummaryWidget) {
    val descriptor: SerialDescriptor = descriptor
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    val lazyK = BillSummaryWidget.lazySerializers
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.sectionTitle != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, SectionTitleSerializer, value.sectionTitle)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.lineItems != emptyList<Any?>()) {
      composite.encodeSerializableElement(descriptor, 1, lazyK[1]!!.value as SerializationStrategy<List<*>>, value.lineItems)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.total != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, BillTotalSerializer, value.total)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.id != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.id)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.widthPercent != 100) {
      composite.encodeIntElement(descriptor, 4, value.widthPercent)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.eventParams != null) {
      composite.encodeNullableSerializableElement(descriptor, 5, lazyK[5]!!.value as SerializationStrategy<Map<*, *>>, value.eventParams)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.topMargin != 0) {
      composite.encodeIntElement(descriptor, 6, value.topMargin)
    }
    // visible is written only when false and hasGutter only when true, because true and false are
    // their defaults. For example, widthPercent 80 is written, while 100 is skipped unless
    // defaults are requested.
    if (composite.shouldEncodeElementDefault(descriptor, 7) || !value.visible) {
      composite.encodeBooleanElement(descriptor, 7, value.visible)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.hasGutter) {
      composite.encodeBooleanElement(descriptor, 8, value.hasGutter)
    }
    composite.endStructure(descriptor)
  }
}
