/*
 * Converts VerifyOtpResponse to and from its one required "token" element by delegating the value
 * to SessionSerializer. Decoding walks the element indices the decoder reports and records each
 * element it sees in a bit mask. After the structure ends, it fails if the token never arrived.
 * Encoding writes that single element inside a structure.
 */
package app.auth.response

import app.preferences.Session
import app.preferences.SessionSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object  VerifyOtpResponseSerializer : GeneratedSerializer<app.auth.response.VerifyOtpResponse> {
  /**
   * One element at index 0 named "token", marked not optional by false, so input without it is
   * rejected after decoding.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.auth.network.response.VerifyOtpResponse", this, 1).apply {
    addElement("token", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SessionSerializer)

  override fun deserialize(decoder: Decoder): app.auth.response.VerifyOtpResponse {
    val composite = decoder.beginStructure(descriptor)
    // Bit 0 of flag0 is set once the token is read, and local0 holds the decoded Session until the
    // structure ends.
    var flag0: Int = 0
    var local0: Session? = null
    loopy@while (true) {
      // DECODE_DONE ends the loop; any index other than 0 throws UnknownFieldException instead of
      // being skipped.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loopy
        0 -> {
          flag0 = 1 shl 0
          local0 = composite.decodeSerializableElement(descriptor, index, SessionSerializer, local0)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // "token" is required
    if (1 != (flag0 and 1)) throwMissingFieldException(flag0, 1, descriptor)
    // The !! is reached only when the mask check above passed, so local0 has been assigned by
    // then.
    return app.auth.response.VerifyOtpResponse(local0!!)
  }

  override fun serialize(encoder: Encoder, `value`: app.auth.response.VerifyOtpResponse) = encoder.encodeStructure(descriptor) {
    encodeSerializableElement(descriptor, 0, SessionSerializer, value.authTokenData)
  }
}
