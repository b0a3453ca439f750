// PluginGeneratedSerialDescriptor and StringSerializer are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes FilterGroup as a structure with two optional elements, "type" at index 0 and
 * "items" at index 1; the order set in init must match childSerializers, the when branches in
 * deserialize and the checks in serialize.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FilterGroupSerializer : GeneratedSerializer<FilterGroup> {
   override val descriptor: SerialDescriptor

   init {
      // The descriptor is built with `this`, through which it can reach childSerializers, and with
      // a declared element count of 2 that must equal the number of addElement calls below.
      val pluginDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.FilterGroup", this, 2);
      // Passing true marks the element optional, so input without this key still decodes instead
      // of failing as a missing field.
      pluginDescriptor.addElement("type", true);
      pluginDescriptor.addElement("items", true);
      descriptor = pluginDescriptor;
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      val lazySerializers: Array<Lazy<KSerializer<*>>?> = FilterGroup.lazySerializers;
      // Index 0 is a plain string; index 1 is taken from FilterGroup's shared lazy array, which
      // builds that serializer on first access.
      return arrayOf(StringSerializer, lazySerializers[1]!!.value);
   }

   @Suppress("UNCHECKED_CAST")
   override fun deserialize(decoder: Decoder): FilterGroup {
      val descriptor: SerialDescriptor = this.descriptor;
      val composite = decoder.beginStructure(descriptor);
      val lazySerializers: Array<Lazy<KSerializer<*>>?> = FilterGroup.lazySerializers;
      var type: String? = null;
      var reading: Boolean = true;
      // Bit 0 records that "type" was read and bit 1 that "items" was read; for example, input
      // holding only "items" ends the loop with seen = 2 and type still null.
      var seen: Int = 0;
      var items: List<*>? = null;

      while (reading) {
         // Gives the index of the next element the format finds, or -1 once the structure is
         // exhausted, which ends the loop; any index other than 0 or 1 reaches the else branch and
         // throws UnknownFieldException.
         val index: Int = composite.decodeElementIndex(descriptor);
         when (index) {
            -1 -> reading = false
            0 -> {
               type = composite.decodeStringElement(descriptor, 0);
               seen = seen or 1;
            }
            1 -> {
               // The list read so far is passed back as the previous value, so a repeated "items"
               // key is handed the earlier result.
               items = composite.decodeSerializableElement(descriptor, 1, lazySerializers[1]!!.value as DeserializationStrategy<List<*>>, items);
               seen = seen or 2;
            }
            else -> throw UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      return FilterGroup(type, seen, items);
   }

   @Suppress("UNCHECKED_CAST")
   override fun serialize(encoder: Encoder, value: FilterGroup) {
      val descriptor: SerialDescriptor = this.descriptor;
      val composite = encoder.beginStructure(descriptor);
      val lazySerializers: Array<Lazy<KSerializer<*>>?> = FilterGroup.lazySerializers;
      // The key is written only if the format asks for defaults or type differs from "LIST"; for
      // example, type "LIST" with defaults off leaves "type" out of the output.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type != "LIST") {
         composite.encodeStringElement(descriptor, 0, value.type);
      }

      // List equality compares contents, so any empty items list counts as the default and is
      // omitted unless the format requests defaults.
      if (composite.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<Any?>()) {
         composite.encodeSerializableElement(descriptor, 1, lazySerializers[1]!!.value as SerializationStrategy<List<*>>, value.items);
      }

      composite.endStructure(descriptor);
   }
}
