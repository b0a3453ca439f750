/*
 * Groups three optional nested objects, keyed invite, invited and invite_again, one for each
 * invite CTA state.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class InviteCtaStates(
    @SerializedName("invite_again") val inviteAgain: InviteAgain? = null,
    val invited: Invited? = null,
    val invite: Invite? = null
): Serializable
