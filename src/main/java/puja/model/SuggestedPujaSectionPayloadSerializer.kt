// PluginGeneratedSerialDescriptor and IntSerializer are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.model

import app.components2.Inset
import app.components2.InsetsComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes SuggestedPujaSectionPayload as ten optional elements. Unlike
 * StoreItemPayloadSerializer, index 3 is a plain Int defaulting to 0 and index 5 is a non-null
 * list, while the rest are nullable. Two serializers come from
 * SuggestedPujaSectionPayload.lazySerializers rather than from named objects.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SuggestedPujaSectionPayloadSerializer : GeneratedSerializer<SuggestedPujaSectionPayload> {
   override val descriptor: SerialDescriptor

   init {
      // The count of 10 must match the addElement calls below, whose order fixes each key's index,
      // its bit in seen and its position in childSerializers.
      val pluginDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.SuggestedPujaSectionPayload", this, 10);
      // Each true marks the key optional, so input holding none of these keys still decodes, with
      // every field at its default.
      pluginDescriptor.addElement("title", true);
      pluginDescriptor.addElement("bg_color", true);
      pluginDescriptor.addElement("container", true);
      // "l1_card_count" is index 3 and bit 8; it maps to an Int, not a nullable object.
      pluginDescriptor.addElement("l1_card_count", true);
      pluginDescriptor.addElement("card_style", true);
      pluginDescriptor.addElement("cards", true);
      pluginDescriptor.addElement("see_all_cta", true);
      pluginDescriptor.addElement("list_page", true);
      pluginDescriptor.addElement("inset", true);
      // "event_params" is the last index, 9, and its bit is 512.
      pluginDescriptor.addElement("event_params", true);
      descriptor = pluginDescriptor;
   }

   @Suppress("UNCHECKED_CAST")
   override fun childSerializers(): Array<KSerializer<*>> {
      // Only slots 5 and 9 of the shared lazy array are read; the non-null assertion throws if
      // either slot holds null.
      val lazySerializers: Array<Lazy<KSerializer<*>>?> = SuggestedPujaSectionPayload.lazySerializers;
      // IntSerializer and the list serializer at position 5 are left unwrapped because those
      // fields cannot be null; the map serializer at position 9 is cast to KSerializer<Any> so
      // that nullable can be applied to it.
      return arrayOf(
         SuggestedTextSerializer.nullable,
         SuggestedColorSerializer.nullable,
         SuggestedPujaContainerSerializer.nullable,
         IntSerializer,
         SuggestedPujaCardStyleSerializer.nullable,
         lazySerializers[5]!!.value,
         SuggestedButtonSerializer.nullable,
         SuggestedPujaListPageSerializer.nullable,
         InsetsComponentSerializer.nullable,
         (lazySerializers[9]!!.value as KSerializer<Any>).nullable
      );
   }

   @Suppress("UNCHECKED_CAST")
   override fun deserialize(decoder: Decoder): SuggestedPujaSectionPayload {
      val descriptor: SerialDescriptor = this.descriptor;
      val composite = decoder.beginStructure(descriptor);
      val lazySerializers: Array<Lazy<KSerializer<*>>?> = SuggestedPujaSectionPayload.lazySerializers;
      var inset: Inset? = null;
      var eventParams: Map<*, *>? = null;
      var title: SuggestedText? = null;
      var bgColor: SuggestedColor? = null;
      var container: SuggestedPujaContainer? = null;
      var cardStyle: SuggestedPujaCardStyle? = null;
      var cards: List<*>? = null;
      var seeAllCta: SuggestedButton? = null;
      var listPage: SuggestedPujaListPage? = null;
      var reading: Boolean = true;
      // For example, input with "l1_card_count": 3 and "cards" gives seen = 8 or 32 = 40, while
      // title, bgColor and the other nullable locals stay null with their bits clear.
      var seen: Int = 0;
      // Starts at 0 and stays there when the key is absent, which also leaves bit 3 clear.
      var l1CardCount: Int = 0;

      while (reading) {
         val index: Int = composite.decodeElementIndex(descriptor);
         when (index) {
            -1 -> reading = false
            0 -> {
               title = composite.decodeNullableSerializableElement(descriptor, 0, SuggestedTextSerializer, title);
               seen = seen or 1;
            }
            1 -> {
               bgColor = composite.decodeNullableSerializableElement(descriptor, 1, SuggestedColorSerializer, bgColor);
               seen = seen or 2;
            }
            2 -> {
               container = composite.decodeNullableSerializableElement(descriptor, 2, SuggestedPujaContainerSerializer, container);
               seen = seen or 4;
            }
            3 -> {
               // Reads a primitive Int through a path with no null handling, unlike the
               // surrounding nullable elements.
               l1CardCount = composite.decodeIntElement(descriptor, 3);
               seen = seen or 8;
            }
            4 -> {
               cardStyle = composite.decodeNullableSerializableElement(descriptor, 4, SuggestedPujaCardStyleSerializer, cardStyle);
               seen = seen or 16;
            }
            5 -> {
               // The list uses a non-nullable strategy taken from the lazy array, and the earlier
               // list is passed as the previous value in case the key repeats.
               cards = composite.decodeSerializableElement(descriptor, 5, lazySerializers[5]!!.value as DeserializationStrategy<List<*>>, cards);
               seen = seen or 32;
            }
            6 -> {
               seeAllCta = composite.decodeNullableSerializableElement(descriptor, 6, SuggestedButtonSerializer, seeAllCta);
               seen = seen or 64;
            }
            7 -> {
               listPage = composite.decodeNullableSerializableElement(descriptor, 7, SuggestedPujaListPageSerializer, listPage);
               seen = seen or 128;
            }
            8 -> {
               inset = composite.decodeNullableSerializableElement(descriptor, 8, InsetsComponentSerializer, inset);
               seen = seen or 256;
            }
            9 -> {
               // The lazily held serializer is cast to a map strategy and read through the
               // nullable path, so an explicit null is accepted and still sets bit 512.
               eventParams = composite.decodeNullableSerializableElement(descriptor, 9, lazySerializers[9]!!.value as DeserializationStrategy<Map<*, *>>, eventParams);
               seen = seen or 512;
            }
            else -> throw UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // Arguments follow the bitmask constructor's order: seen first, then the fields by index.
      return SuggestedPujaSectionPayload(
         seen, title, bgColor, container, l1CardCount, cardStyle, cards, seeAllCta, listPage, inset, eventParams
      );
   }

   @Suppress("UNCHECKED_CAST")
   override fun serialize(encoder: Encoder, value: SuggestedPujaSectionPayload) {
      val descriptor: SerialDescriptor = this.descriptor;
      val composite = encoder.beginStructure(descriptor);
      val lazySerializers: Array<Lazy<KSerializer<*>>?> = SuggestedPujaSectionPayload.lazySerializers;
      if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
         composite.encodeNullableSerializableElement(descriptor, 0, SuggestedTextSerializer, value.title);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
         composite.encodeNullableSerializableElement(descriptor, 1, SuggestedColorSerializer, value.bgColor);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 2) || value.container != null) {
         composite.encodeNullableSerializableElement(descriptor, 2, SuggestedPujaContainerSerializer, value.container);
      }

      // The count is omitted when it equals 0 unless defaults are requested; a count of 4, for
      // example, is always written.
      if (composite.shouldEncodeElementDefault(descriptor, 3) || value.l1CardCount != 0) {
         composite.encodeIntElement(descriptor, 3, value.l1CardCount);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 4) || value.cardStyle != null) {
         composite.encodeNullableSerializableElement(descriptor, 4, SuggestedPujaCardStyleSerializer, value.cardStyle);
      }

      // The comparison is by list contents, so any empty cards list counts as the default and is
      // left out when defaults are off.
      if (composite.shouldEncodeElementDefault(descriptor, 5) || value.cards != emptyList<Any?>()) {
         composite.encodeSerializableElement(descriptor, 5, lazySerializers[5]!!.value as SerializationStrategy<List<*>>, value.cards);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 6) || value.seeAllCta != null) {
         composite.encodeNullableSerializableElement(descriptor, 6, SuggestedButtonSerializer, value.seeAllCta);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 7) || value.listPage != null) {
         composite.encodeNullableSerializableElement(descriptor, 7, SuggestedPujaListPageSerializer, value.listPage);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 8) || value.inset != null) {
         composite.encodeNullableSerializableElement(descriptor, 8, InsetsComponentSerializer, value.inset);
      }

      // A non-null eventParams is always written, using the map serializer obtained from the lazy
      // array.
      if (composite.shouldEncodeElementDefault(descriptor, 9) || value.eventParams != null) {
         composite.encodeNullableSerializableElement(descriptor, 9, lazySerializers[9]!!.value as SerializationStrategy<Map<*, *>>, value.eventParams);
      }

      // Closing the structure after all ten checks ends the object in the output.
      composite.endStructure(descriptor);
   }
}
