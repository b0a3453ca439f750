/*
 * Groups three optional CTA states, each null by default, serialized through
 * ReferralInviteCtaStatesSerializer.
 */
package profile.response

import kotlinx.serialization.Serializable

@Serializable(with = ReferralInviteCtaStatesSerializer::class)
data class ReferralInviteCtaStates(
    val invite: ReferralCtaState? = null,
    val inviteAgain: ReferralCtaState? = null,
    val invited: ReferralCtaState? = null,
)
