/*
 * Converts TrustMarkerGridItemV0 to and from three optional nullable elements, media, title and
 * inset, each handled by its own component serializer. Decoding reads indices until the decoder
 * reports -1, records each element found as a bit (1 media, 2 title, 4 inset) and passes the mask
 * with the values to the TrustMarkerGridItemV0 constructor. Encoding writes an element when it is
 * non-null or when the format asks for defaults. The nested if chain in the decode loop picks the
 * branch by index as a when would.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import app.components.MediaComponent
import app.components.MediaComponentSerializer
import app.navigation2.TextComponent
import widgets.TextComponentSerializer

object TrustMarkerGridItemV0Serializer : GeneratedSerializer<TrustMarkerGridItemV0> {
   /**
    * Element order gives media index 0, title 1 and inset 2, matching childSerializers and the
    * indices used below.
    */
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.TrustMarkerGridItemV0", this, 3).apply {
      addElement("media", true)
      addElement("title", true)
      addElement("inset", true)
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      // All three are nullable, so an explicit null is accepted for any element.
      return arrayOf(MediaComponentSerializer.nullable, TextComponentSerializer.nullable, InsetsComponentV0Serializer.nullable)
   }

   override fun deserialize(decoder: Decoder): TrustMarkerGridItemV0 {
      val descriptor: SerialDescriptor = descriptor
      val composite: CompositeDecoder = decoder.beginStructure(descriptor)
      var shouldContinue: Boolean = true
      var bitMask: Int = 0
      var media: MediaComponent? = null
      var title: TextComponent? = null
      var inset: InsetsComponentV0? = null

      while (shouldContinue) {
         val index: Int = composite.decodeElementIndex(descriptor)
         // -1 ends the loop; indices 0, 1 and 2 each decode one element, and any other index
         // throws UnknownFieldException.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw UnknownFieldException(index)
                  }

                  // The prior inset is passed so a repeated key is decoded with the earlier value
                  // available.
                  inset = composite.decodeNullableSerializableElement(descriptor, 2, InsetsComponentV0Serializer, inset)
                  bitMask = bitMask or 4
               } else {
                  title = composite.decodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, title)
                  bitMask = bitMask or 2
               }
            } else {
               media = composite.decodeNullableSerializableElement(descriptor, 0, MediaComponentSerializer, media)
               bitMask = bitMask or 1
            }
         } else {
            shouldContinue = false
         }
      }

      // Example: input with only title gives bitMask 2, so media and inset reach the constructor
      // as null.
      composite.endStructure(descriptor)
      // the mask of decoded fields lets the constructor apply defaults to absent ones
      return TrustMarkerGridItemV0(bitMask, media, title, inset)
   }

   override fun serialize(encoder: Encoder, value: TrustMarkerGridItemV0) {
      val descriptor: SerialDescriptor = descriptor
      val composite: CompositeEncoder = encoder.beginStructure(descriptor)
      // A null element is skipped unless shouldEncodeElementDefault returns true, in which case
      // null is written out explicitly.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || value.media != null) {
         composite.encodeNullableSerializableElement(descriptor, 0, MediaComponentSerializer, value.media)
      }
      if (composite.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
         composite.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.title)
      }
      if (composite.shouldEncodeElementDefault(descriptor, 2) || value.inset != null) {
         composite.encodeNullableSerializableElement(descriptor, 2, InsetsComponentV0Serializer, value.inset)
      }
      composite.endStructure(descriptor)
   }
}
