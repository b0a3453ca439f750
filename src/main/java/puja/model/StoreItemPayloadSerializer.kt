// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.model

import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.LabelComponent
import app.components2.LabelComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TagComponent
import app.components2.TagComponentSerializer
import app.components2.TextBoxComponent
import app.components2.TextBoxComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes StoreItemPayload as ten optional, nullable elements. Element index n matches
 * bit 2^n of the seen mask, position n in childSerializers, and the n-th argument after seen in
 * the payload's secondary constructor, so all four must change together.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoreItemPayloadSerializer : GeneratedSerializer<StoreItemPayload> {
   override val descriptor: SerialDescriptor

   init {
      // The element count of 10 must equal the number of addElement calls, and passing `this` lets
      // the descriptor take element descriptors from childSerializers.
      val pluginDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.StoreItemPayload", this, 10);
      // The order of these calls fixes the indices used everywhere else, and each true marks the
      // key optional, so input missing it decodes with that field left null.
      pluginDescriptor.addElement("inset", true);
      pluginDescriptor.addElement("image", true);
      pluginDescriptor.addElement("top_tag", true);
      pluginDescriptor.addElement("benefit_text", true);
      pluginDescriptor.addElement("title", true);
      pluginDescriptor.addElement("subtitle", true);
      pluginDescriptor.addElement("description", true);
      pluginDescriptor.addElement("location", true);
      pluginDescriptor.addElement("date", true);
      // Keys are the @SerialName wire names, for example "primary_cta" for primaryCta, so input
      // must spell them in snake_case.
      pluginDescriptor.addElement("primary_cta", true);
      descriptor = pluginDescriptor;
   }

   /**
    * Each entry is wrapped in nullable because every payload field accepts null; the two
    * TitleComponent-typed and two LabelComponent-typed slots share a serializer but keep separate
    * positions.
    */
   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
         InsetsComponentSerializer.nullable,
         MediaComponentSerializer.nullable,
         TagComponentSerializer.nullable,
         TitleComponentSerializer.nullable,
         TitleComponentSerializer.nullable,
         TitleComponentSerializer.nullable,
         TextBoxComponentSerializer.nullable,
         LabelComponentSerializer.nullable,
         LabelComponentSerializer.nullable,
         ButtonComponentSerializer.nullable
      );
   }

   override fun deserialize(decoder: Decoder): StoreItemPayload {
      val descriptor: SerialDescriptor = this.descriptor;
      val composite = decoder.beginStructure(descriptor);
      // Every local starts as null, the same as the payload's default, so a key absent from the
      // input leaves both the value and its bit empty.
      var primaryCta: ButtonComponent? = null;
      var inset: Inset? = null;
      var image: MediaComponent? = null;
      var topTag: TagComponent? = null;
      var benefitText: TitleComponent? = null;
      var title: TitleComponent? = null;
      var subtitle: TitleComponent? = null;
      var description: TextBoxComponent? = null;
      var location: LabelComponent? = null;
      var date: LabelComponent? = null;
      var reading: Boolean = true;
      // Collects one bit per element read; for example, input with "title" and "primary_cta" gives
      // 16 or 512 = 528.
      var seen: Int = 0;

      while (reading) {
         // Returns the next element's index in the order the format meets keys, or -1 when the
         // structure ends, so the branches below can run in any order; an index outside 0 to 9
         // throws UnknownFieldException.
         val index: Int = composite.decodeElementIndex(descriptor);
         when (index) {
            -1 -> reading = false
            0 -> {
               // The value read so far is passed as the previous value; a null under this key
               // yields null here but still sets the bit.
               inset = composite.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset);
               seen = seen or 1;
            }
            1 -> {
               image = composite.decodeNullableSerializableElement(descriptor, 1, MediaComponentSerializer, image);
               seen = seen or 2;
            }
            2 -> {
               topTag = composite.decodeNullableSerializableElement(descriptor, 2, TagComponentSerializer, topTag);
               seen = seen or 4;
            }
            3 -> {
               benefitText = composite.decodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, benefitText);
               seen = seen or 8;
            }
            4 -> {
               title = composite.decodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, title);
               seen = seen or 16;
            }
            5 -> {
               subtitle = composite.decodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, subtitle);
               seen = seen or 32;
            }
            6 -> {
               description = composite.decodeNullableSerializableElement(descriptor, 6, TextBoxComponentSerializer, description);
               seen = seen or 64;
            }
            7 -> {
               location = composite.decodeNullableSerializableElement(descriptor, 7, LabelComponentSerializer, location);
               seen = seen or 128;
            }
            8 -> {
               date = composite.decodeNullableSerializableElement(descriptor, 8, LabelComponentSerializer, date);
               seen = seen or 256;
            }
            9 -> {
               // primaryCta's local is declared first, but that order has no effect; only the
               // index-to-branch mapping decides which field a key fills.
               primaryCta = composite.decodeNullableSerializableElement(descriptor, 9, ButtonComponentSerializer, primaryCta);
               seen = seen or 512;
            }
            else -> throw UnknownFieldException(index);
         }
      }

      // endStructure must follow the loop so the format can finish the object before the payload
      // is built.
      composite.endStructure(descriptor);
      // Arguments follow the secondary constructor's order: seen first, then the fields in index
      // order.
      return StoreItemPayload(seen, inset, image, topTag, benefitText, title, subtitle, description, location, date, primaryCta);
   }

   /**
    * Each element is written only when the format asks for defaults or the field is non-null; with
    * defaults off, a payload holding only a title encodes as a single "title" key.
    */
   override fun serialize(encoder: Encoder, value: StoreItemPayload) {
      val descriptor: SerialDescriptor = this.descriptor;
      val composite = encoder.beginStructure(descriptor);
      if (composite.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
         composite.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 1) || value.image != null) {
         composite.encodeNullableSerializableElement(descriptor, 1, MediaComponentSerializer, value.image);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 2) || value.topTag != null) {
         composite.encodeNullableSerializableElement(descriptor, 2, TagComponentSerializer, value.topTag);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 3) || value.benefitText != null) {
         composite.encodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, value.benefitText);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 4) || value.title != null) {
         composite.encodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, value.title);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 5) || value.subtitle != null) {
         composite.encodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, value.subtitle);
      }

      // A non-null description is written whatever the format's default setting; a null one
      // appears as an explicit null only if the format encodes defaults.
      if (composite.shouldEncodeElementDefault(descriptor, 6) || value.description != null) {
         composite.encodeNullableSerializableElement(descriptor, 6, TextBoxComponentSerializer, value.description);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 7) || value.location != null) {
         composite.encodeNullableSerializableElement(descriptor, 7, LabelComponentSerializer, value.location);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 8) || value.date != null) {
         composite.encodeNullableSerializableElement(descriptor, 8, LabelComponentSerializer, value.date);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 9) || value.primaryCta != null) {
         composite.encodeNullableSerializableElement(descriptor, 9, ButtonComponentSerializer, value.primaryCta);
      }

      // Closing the structure after all ten checks ends the object in the output.
      composite.endStructure(descriptor);
   }
}
