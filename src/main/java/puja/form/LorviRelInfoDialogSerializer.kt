/*
 * Converts LorviRelInfoDialog to and from a serial format through a three-element descriptor.
 * deserialize and serialize share the descriptor's indices 0 to 2. Decoding takes elements in any
 * order and throws unless all three are present. Encoding writes all three every time, so no
 * default or null handling is needed.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.form

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for LorviRelInfoDialog; every element is required and none is optional.
 */
@OptIn(InternalSerializationApi::class)
object LorviRelInfoDialogSerializer : GeneratedSerializer<LorviRelInfoDialog> {
   override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.common.puja.form.LorviRelInfoDialog") {
      element("title", String.serializer().descriptor)
      element("message", String.serializer().descriptor)
      // The key dismiss_button comes from this element name. With a custom serializer, the
      // SerialName annotation on the property does not decide the key.
      element("dismiss_button", String.serializer().descriptor)
   }

   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

   /**
    * Collects each decoded string into its own local and tracks the seen indices in i, so keys can
    * arrive in any order.
    */
   override fun deserialize(decoder: Decoder): LorviRelInfoDialog {
      // one bit per decoded element index
      var i = 0
      var title: String? = null
      var message: String? = null
      var dismissButton: String? = null
      val c = decoder.beginStructure(descriptor)
      var loop = true
      while (loop) {
         when (val d = c.decodeElementIndex(descriptor)) {
            -1 -> loop = false
            0 -> { title = c.decodeStringElement(descriptor, 0); i = i or 1 }
            1 -> { message = c.decodeStringElement(descriptor, 1); i = i or 2 }
            // dismiss_button sets bit 4. With all three present, i is 7 and passes the mask check
            // below.
            2 -> { dismissButton = c.decodeStringElement(descriptor, 2); i = i or 4 }
            else -> throw UnknownFieldException(d)
         }
      }
      c.endStructure(descriptor)
      // all three elements are required
      if ((i and 7) != 7) throwMissingFieldException(i, 7, descriptor)
      // Each assertion holds past the mask check, because a bit is set only after its String was
      // decoded.
      return LorviRelInfoDialog(title!!, message!!, dismissButton!!)
   }

   /**
    * Writes in descriptor order with no shouldEncodeElementDefault test, since no element has a
    * default.
    */
   override fun serialize(encoder: Encoder, value: LorviRelInfoDialog) {
      val c = encoder.beginStructure(descriptor)
      c.encodeStringElement(descriptor, 0, value.title)
      c.encodeStringElement(descriptor, 1, value.message)
      c.encodeStringElement(descriptor, 2, value.dismissButton)
      c.endStructure(descriptor)
   }
}
