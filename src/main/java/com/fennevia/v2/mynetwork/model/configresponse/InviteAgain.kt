/*
 * Same shape as Invite. It also has no SerializedName, so its JSON keys are iconUrl and text.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable

data class InviteAgain(
    val iconUrl: String? = null,
    val text: String? = null
) : Serializable
