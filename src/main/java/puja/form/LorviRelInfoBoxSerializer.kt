/*
 * Converts LorviRelInfoBox to and from any serial format, one element at a time. childSerializers,
 * deserialize and serialize all refer to title, message and bg_color by the indices 0 to 2 that
 * the descriptor gives them. Decoding accepts the elements in any order and rejects input that
 * lacks title or message. Encoding leaves out a null bg_color unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.form

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

/**
 * Hand-written serializer for LorviRelInfoBox; element order in the descriptor fixes the indices
 * used in deserialize and serialize.
 */
@OptIn(InternalSerializationApi::class)
object LorviRelInfoBoxSerializer : GeneratedSerializer<LorviRelInfoBox> {
   override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.common.puja.form.LorviRelInfoBox") {
      element("title", String.serializer().descriptor)
      element("message", String.serializer().descriptor)
      // bg_color is optional, so input may leave it out, and decoding then keeps it null.
      element("bg_color", JsonElement.serializer().nullable.descriptor, isOptional = true)
   }

   /**
    * Lists one serializer per descriptor index, with the same order and nullability as the
    * elements.
    */
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
         String.serializer(),
         String.serializer(),
         JsonElement.serializer().nullable
      )

   override fun deserialize(decoder: Decoder): LorviRelInfoBox {
      // one bit per decoded element index
      var i = 0
      var title: String? = null
      var message: String? = null
      var bgColor: JsonElement? = null
      val c = decoder.beginStructure(descriptor)
      var loop = true
      // Reads key by key until decodeElementIndex returns -1, and any index outside 0 to 2 throws
      // UnknownFieldException.
      while (loop) {
         when (val d = c.decodeElementIndex(descriptor)) {
            -1 -> loop = false
            0 -> { title = c.decodeStringElement(descriptor, 0); i = i or 1 }
            1 -> { message = c.decodeStringElement(descriptor, 1); i = i or 2 }
            // A present bg_color sets bit 4 even when its value is null. Only bits 1 and 2 count
            // toward the required check.
            2 -> { bgColor = c.decodeNullableSerializableElement(descriptor, 2, JsonElement.serializer(), bgColor); i = i or 4 }
            else -> throw UnknownFieldException(d)
         }
      }
      c.endStructure(descriptor)
      // title and message are required
      if ((i and 3) != 3) throwMissingFieldException(i, 3, descriptor)
      // Bits 1 and 2 are set only after a String is decoded, so the assertions hold past the
      // check. For example, input with only a title gives i = 1, and the check throws.
      return LorviRelInfoBox(title!!, message!!, bgColor)
   }

   override fun serialize(encoder: Encoder, value: LorviRelInfoBox) {
      val c = encoder.beginStructure(descriptor)
      c.encodeStringElement(descriptor, 0, value.title)
      c.encodeStringElement(descriptor, 1, value.message)
      // A null bg_color is omitted unless the format encodes defaults, and decoding restores that
      // same null.
      if (c.shouldEncodeElementDefault(descriptor, 2) || value.bgColor != null) {
         c.encodeNullableSerializableElement(descriptor, 2, JsonElement.serializer(), value.bgColor)
      }
      c.endStructure(descriptor)
   }
}
