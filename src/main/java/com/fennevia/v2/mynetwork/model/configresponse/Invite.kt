/*
 * Gson model for an invite icon and text. It has no SerializedName, so its JSON keys are iconUrl
 * and text.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable

data class Invite(
    val iconUrl: String? = null,
    val text: String? = null
) : Serializable
