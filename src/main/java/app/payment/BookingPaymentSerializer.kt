/*
 * Converts BookingPayment to and from kotlinx.serialization formats using seven keys at indices 0
 * to 6: payment_id, amount_in_minor_units, three nullable nested objects, payment_gateway and
 * polling_details. The index order must agree across the descriptor, childSerializers, the
 * deserialize branches, the serialize calls and the constructor arguments. Decoding fills locals
 * as keys arrive in any order, marks each key in a seven-bit mask and throws unless every key
 * appeared. Serialize writes all seven keys, nulls included.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object BookingPaymentSerializer : GeneratedSerializer<BookingPayment> {
  /**
   * Every element is non-optional, the four nullable ones included, so each key must be present
   * even when its value is null.
   */
  override val `descriptor`: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.payment.data.BookingPayment", BookingPaymentSerializer, 7).apply{
    addElement("payment_id", false)
    addElement("amount_in_minor_units", false)
    addElement("razorpay", false)
    addElement("phonepe", false)
    addElement("xpay", false)
    addElement("payment_gateway", false)
    addElement("polling_details", false)
  }

  /**
   * Indices 2, 3, 4 and 6 get nullable wrappers to match the four nullable fields, and the other
   * three are two Strings and a Long.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val razorpaySerializer : KSerializer<RazorpayOrder?> = RazorpaySerializer.nullable
    val phonePeSerializer : KSerializer<PhonePe?> = PhonePeSerializer.nullable
    val xpaySerializer : KSerializer<Xpay?> = XpaySerializer.nullable
    val pollingDetailsSerializer : KSerializer<PollingDetails?> = PollingDetailsSerializer.nullable
    return arrayOf(String.serializer(), Long.serializer(), razorpaySerializer, phonePeSerializer, xpaySerializer, String.serializer(),
        pollingDetailsSerializer)
  }

  override fun `deserialize`(decoder: Decoder): BookingPayment {
    // The payment_id key (index 0) is stored as paymentOrderId.
    var paymentOrderId : String? = null
    // A primitive Long needs a start value, which is why this is 0L. The mask check still demands
    // the key, so this 0 is never returned for input that lacks it.
    var amountInMinorUnits : Long = 0L
    var razorpay : RazorpayOrder? = null
    var phonepe : PhonePe? = null
    var xpay : Xpay? = null
    var paymentGateway : String? = null
    var pollingDetails : PollingDetails? = null
    var seenMask : Int = 0
    val `input` : CompositeDecoder = decoder.beginStructure(descriptor)
    var index : Int
    loop@while(true) {
      index = `input`.decodeElementIndex(descriptor)
      when(index) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          paymentOrderId = `input`.decodeStringElement(descriptor, 0)
          seenMask = seenMask or 1
        }
        1 -> {
          amountInMinorUnits = `input`.decodeLongElement(descriptor, 1)
          seenMask = seenMask or 2
        }
        2 -> {
          // The current value is passed as the previous one, which only matters if the key
          // repeats. An explicit null still sets the bit, because the mask records presence, not
          // non-nullness.
          razorpay = `input`.decodeNullableSerializableElement(descriptor, 2, RazorpaySerializer, razorpay)
          seenMask = seenMask or 4
        }
        3 -> {
          phonepe = `input`.decodeNullableSerializableElement(descriptor, 3, PhonePeSerializer, phonepe)
          seenMask = seenMask or 8
        }
        4 -> {
          xpay = `input`.decodeNullableSerializableElement(descriptor, 4, XpaySerializer, xpay)
          seenMask = seenMask or 16
        }
        5 -> {
          paymentGateway = `input`.decodeStringElement(descriptor, 5)
          seenMask = seenMask or 32
        }
        6 -> {
          pollingDetails = `input`.decodeNullableSerializableElement(descriptor, 6, PollingDetailsSerializer,
              pollingDetails)
          seenMask = seenMask or 64
        }
        else -> throw UnknownFieldException(index)
      }
    }
    `input`.endStructure(descriptor)
    // All seven elements are required
    if ((seenMask and 127) != 127) throwMissingFieldException(seenMask, 127, descriptor)
    // Only the two Strings need !!, since the Long always holds a value and the nullable fields
    // may stay null. For example, input without polling_details gives seenMask 63, and 63 and 127
    // = 63 ≠ 127, so decoding throws before reaching this line.
    return BookingPayment(paymentOrderId!!, amountInMinorUnits, razorpay, phonepe, xpay,
        paymentGateway!!, pollingDetails)
  }

  override fun `serialize`(encoder: Encoder, `value`: BookingPayment) {
    val `output` : CompositeEncoder = encoder.beginStructure(descriptor)
    `output`.encodeStringElement(descriptor, 0, value.paymentOrderId)
    `output`.encodeLongElement(descriptor, 1, value.amountInMinorUnits)
    // Nullable elements are written even when null, so the output always carries all seven keys
    // and passes the mask check when read back.
    `output`.encodeNullableSerializableElement(descriptor, 2, RazorpaySerializer,
        value.razorpay)
    `output`.encodeNullableSerializableElement(descriptor, 3, PhonePeSerializer, value.phonepe)
    `output`.encodeNullableSerializableElement(descriptor, 4, XpaySerializer, value.xpay)
    `output`.encodeStringElement(descriptor, 5, value.paymentGateway)
    `output`.encodeNullableSerializableElement(descriptor, 6, PollingDetailsSerializer,
        value.pollingDetails)
    `output`.endStructure(descriptor)
  }
}
