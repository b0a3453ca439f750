/*
 * Reads and writes ReferralInviteCtaStates as three optional elements, "invite", "invite_again"
 * and "invited". Each element is a nullable ReferralCtaState handled by
 * ReferralCtaStateSerializer. deserialize gathers the elements in any order until the decoder
 * reports -1, then builds the object with null for any key that did not appear. serialize mirrors
 * this: each state is written only when it is non-null or the encoder asks for defaults. Both
 * directions depend on the descriptor's element order for their indices.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReferralInviteCtaStatesSerializer
    : GeneratedSerializer<ReferralInviteCtaStates> {
  // The element order gives invite index 0, invite_again index 1 and invited index 2, and all
  // three may be absent.
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralInviteCtaStates",
          this, 3).also { it.addElement("invite", true); it.addElement("invite_again", true); it.addElement("invited", true) }

  // One serializer instance is reused for all three slots, each wrapped as nullable so an explicit
  // null in the input is accepted.
  override fun childSerializers(): Array<KSerializer<*>> {
    val referralCtaStateSerializer = ReferralCtaStateSerializer
    return arrayOf<KSerializer<*>>(referralCtaStateSerializer.nullable,
        referralCtaStateSerializer.nullable,
        referralCtaStateSerializer.nullable)
  }

  override fun deserialize(decoder: Decoder): ReferralInviteCtaStates {
    val descriptor: SerialDescriptor = descriptor
    var invite: Any? = null
    var seenMask = 0
    var inviteAgain: Any? = null
    var invited: Any? = null
    var decoding = true
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    while(decoding) {
      // -1 ends decoding, and an index beyond 2 throws UnknownFieldException.
      val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
      when(decodeElementIndex) {
        -1 -> decoding = false

        0 -> {
          // The current value is handed to the decoder, so a duplicate key replaces what was read
          // before.
          invite = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
              ReferralCtaStateSerializer, invite)
          seenMask = seenMask or 1
        }

        1 -> {
          inviteAgain = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
              ReferralCtaStateSerializer, inviteAgain)
          seenMask = seenMask or 2
        }

        2 -> {
          invited = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
              ReferralCtaStateSerializer, invited)
          seenMask = seenMask or 4
        }

        else -> throw UnknownFieldException(decodeElementIndex)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // None of the three elements is required, so no check on seenMask comes before construction.
    return ReferralInviteCtaStates(invite as ReferralCtaState?, inviteAgain as ReferralCtaState?,
        invited as ReferralCtaState?)
  }

  override fun serialize(encoder: Encoder, value: ReferralInviteCtaStates) {
    val descriptor: SerialDescriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    // For example, a value with only invited set writes index 2 alone when defaults are not
    // encoded.
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.invite != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0,
          ReferralCtaStateSerializer, value.invite)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.inviteAgain != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1,
          ReferralCtaStateSerializer, value.inviteAgain)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.invited != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2,
          ReferralCtaStateSerializer, value.invited)
    }
    return compositeEncoder.endStructure(descriptor)
  }
}
