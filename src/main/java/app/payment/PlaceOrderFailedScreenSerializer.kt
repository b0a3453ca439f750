/*
 * Converts PlaceOrderFailedScreen to and from kotlinx.serialization formats, with all ten elements
 * optional. Decoding records in a ten-bit mask which keys arrived and substitutes a literal
 * default for each absent one. Encoding leaves out any element equal to that same literal unless
 * the encoder asks for defaults. The literals appear three times, in the data class, in
 * deserialize and in serialize, and must change together, or a value omitted on write would come
 * back different on read. Index order must agree across the descriptor, childSerializers, the
 * branches, the constructor arguments and the encode calls.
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

@OptIn(InternalSerializationApi::class)
public object PlaceOrderFailedScreenSerializer : GeneratedSerializer<PlaceOrderFailedScreen> {
  /**
   * Each element is marked optional (true), so a missing key never raises a missing-field error,
   * and deserialize has no mask check.
   */
  override val `descriptor`: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.payment.data.PlaceOrderFailedScreen", PlaceOrderFailedScreenSerializer, 10).apply {
    addElement("title", true)
    addElement("subtitle", true)
    addElement("item_name", true)
    addElement("store_name", true)
    addElement("location", true)
    addElement("amount", true)
    addElement("cta_text", true)
    addElement("retry_deeplink", true)
    addElement("bg_color", true)
    addElement("title_color", true)
  }

  /**
   * Only index 7, retry_deeplink, is nullable, matching the single String? field.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer().nullable,
    String.serializer(),
    String.serializer()
  )

  override fun `deserialize`(decoder: Decoder): PlaceOrderFailedScreen {
    var title : String? = null
    var subtitle : String? = null
    var itemName : String? = null
    var storeName : String? = null
    var location : String? = null
    var amount : String? = null
    var ctaText : String? = null
    // This starts as null, which is also the field's default, so an absent key needs no mask test
    // when the object is built.
    var retryDeeplink : String? = null
    var bgColor : String? = null
    var titleColor : String? = null
    // Bit i (1 shl i) marks index i as present, running from 1 for title up to 512 for
    // title_color.
    var seenMask : Int = 0
    val `input` : CompositeDecoder = decoder.beginStructure(descriptor)
    var index : Int
    loop@while(true) {
      index = `input`.decodeElementIndex(descriptor)
      when(index) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          title = `input`.decodeStringElement(descriptor, 0)
          seenMask = seenMask or 1
        }
        1 -> {
          subtitle = `input`.decodeStringElement(descriptor, 1)
          seenMask = seenMask or 2
        }
        2 -> {
          itemName = `input`.decodeStringElement(descriptor, 2)
          seenMask = seenMask or 4
        }
        3 -> {
          storeName = `input`.decodeStringElement(descriptor, 3)
          seenMask = seenMask or 8
        }
        4 -> {
          location = `input`.decodeStringElement(descriptor, 4)
          seenMask = seenMask or 16
        }
        5 -> {
          amount = `input`.decodeStringElement(descriptor, 5)
          seenMask = seenMask or 32
        }
        6 -> {
          ctaText = `input`.decodeStringElement(descriptor, 6)
          seenMask = seenMask or 64
        }
        7 -> {
          retryDeeplink = `input`.decodeNullableSerializableElement(descriptor, 7, String.serializer(),
              retryDeeplink)
          seenMask = seenMask or 128
        }
        8 -> {
          bgColor = `input`.decodeStringElement(descriptor, 8)
          seenMask = seenMask or 256
        }
        9 -> {
          titleColor = `input`.decodeStringElement(descriptor, 9)
          seenMask = seenMask or 512
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // For example, input with only title and amount sets bits 1 and 32 (mask 33). Those two fields
    // come from the input and the other eight take their defaults. Bit 128 is set for the deeplink
    // but never read.
    `input`.endStructure(descriptor)
    // Elements that were not present fall back to their defaults
    return PlaceOrderFailedScreen(
        if ((seenMask and 1) == 0) "Booking Failed!" else title!!,
        if ((seenMask and 2) == 0) "Your booking has failed due to some issue,\nIn case of any amount deduction, the refund should be initiated within 48 hours." else subtitle!!,
        if ((seenMask and 4) == 0) "" else itemName!!,
        if ((seenMask and 8) == 0) "" else storeName!!,
        if ((seenMask and 16) == 0) "" else location!!,
        if ((seenMask and 32) == 0) "" else amount!!,
        if ((seenMask and 64) == 0) "Retry" else ctaText!!,
        retryDeeplink,
        if ((seenMask and 256) == 0) "#FCEBEC" else bgColor!!,
        if ((seenMask and 512) == 0) "#D93640" else titleColor!!)
  }

  /**
   * Each element is written only if shouldEncodeElementDefault returns true for it (as Json does
   * with encodeDefaults) or its value differs from the default literal. For example, a ctaText of
   * "Retry" under an encoder that skips defaults is omitted, and deserialize restores "Retry"
   * because bit 64 stays clear.
   */
  override fun `serialize`(encoder: Encoder, `value`: PlaceOrderFailedScreen) {
    val `output` : CompositeEncoder = encoder.beginStructure(descriptor)
    if(`output`.shouldEncodeElementDefault(descriptor, 0) || "Booking Failed!" != value.title)
        `output`.encodeStringElement(descriptor, 0, value.title)
    if(`output`.shouldEncodeElementDefault(descriptor, 1) || "Your booking has failed due to some issue,\nIn case of any amount deduction, the refund should be initiated within 48 hours." != value.subtitle)
        `output`.encodeStringElement(descriptor, 1, value.subtitle)
    if(`output`.shouldEncodeElementDefault(descriptor, 2) || "" != value.itemName)
        `output`.encodeStringElement(descriptor, 2, value.itemName)
    if(`output`.shouldEncodeElementDefault(descriptor, 3) || "" != value.storeName)
        `output`.encodeStringElement(descriptor, 3, value.storeName)
    if(`output`.shouldEncodeElementDefault(descriptor, 4) || "" != value.location)
        `output`.encodeStringElement(descriptor, 4, value.location)
    if(`output`.shouldEncodeElementDefault(descriptor, 5) || "" != value.amount)
        `output`.encodeStringElement(descriptor, 5, value.amount)
    if(`output`.shouldEncodeElementDefault(descriptor, 6) || "Retry" != value.ctaText)
        `output`.encodeStringElement(descriptor, 6, value.ctaText)
    // The deeplink's default is null, so a null value is skipped unless defaults are requested, in
    // which case the null is written explicitly.
    if(`output`.shouldEncodeElementDefault(descriptor, 7) || value.retryDeeplink != null)
        `output`.encodeNullableSerializableElement(descriptor, 7, String.serializer(),
            value.retryDeeplink)
    if(`output`.shouldEncodeElementDefault(descriptor, 8) || "#FCEBEC" != value.bgColor)
        `output`.encodeStringElement(descriptor, 8, value.bgColor)
    if(`output`.shouldEncodeElementDefault(descriptor, 9) || "#D93640" != value.titleColor)
        `output`.encodeStringElement(descriptor, 9, value.titleColor)
    `output`.endStructure(descriptor)
  }
}
