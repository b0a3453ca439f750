/*
 * Converts BookingData to and from any kotlinx.serialization format, one element at a time. The
 * descriptor sets the element order reference_no, booking_id, payment as indices 0 to 2. The same
 * order must hold in childSerializers, in the deserialize branches, in the serialize calls and in
 * the constructor call. Decoding marks each element it sees in a bitmask and refuses to build the
 * object unless all three arrived, while encoding always writes all three.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object BookingDataSerializer : GeneratedSerializer<BookingData> {
  /**
   * All three elements are marked non-optional (false), so decoding requires every key, and the
   * payment element is delegated to BookingPaymentSerializer.
   */
  override val `descriptor`: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.payment.data.BookingData", BookingDataSerializer, 3).apply{
    addElement("reference_no", false)
    addElement("booking_id", false)
    addElement("payment", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    BookingPaymentSerializer
  )

  override fun `deserialize`(decoder: Decoder): BookingData {
    var referenceNo : String? = null
    var bookingId : String? = null
    var payment : BookingPayment? = null
    // Bit i is set when element index i is decoded, giving 1, 2 and 4 for the three elements.
    var seenMask : Int = 0
    val `input` : CompositeDecoder = decoder.beginStructure(descriptor)
    var index : Int
    loop@while(true) {
      index = `input`.decodeElementIndex(descriptor)
      when(index) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          referenceNo = `input`.decodeStringElement(descriptor, 0)
          seenMask = seenMask or 1
        }
        1 -> {
          bookingId = `input`.decodeStringElement(descriptor, 1)
          seenMask = seenMask or 2
        }
        2 -> {
          payment = `input`.decodeSerializableElement(descriptor, 2, BookingPaymentSerializer, payment)
          seenMask = seenMask or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    `input`.endStructure(descriptor)
    // All three elements are required
    if ((seenMask and 7) != 7) throwMissingFieldException(seenMask, 7, descriptor)
    // The !! calls cannot fail here because the check above throws whenever a bit is missing. For
    // example, input without booking_id leaves seenMask at 1 or 4 = 5, which is not 7.
    return BookingData(referenceNo!!, bookingId!!, payment!!)
  }

  override fun `serialize`(encoder: Encoder, `value`: BookingData) {
    val `output` : CompositeEncoder = encoder.beginStructure(descriptor)
    `output`.encodeStringElement(descriptor, 0, value.referenceNo)
    `output`.encodeStringElement(descriptor, 1, value.bookingId)
    `output`.encodeSerializableElement(descriptor, 2, BookingPaymentSerializer, value.payment)
    `output`.endStructure(descriptor)
  }
}
