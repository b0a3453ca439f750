/*
 * Describes one contact entry, mapped by Gson from the contact response and extended with locally
 * set sync, name, invite and picture fields.
 */
package com.fennevia.v2.mynetwork.model.contactresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, only phoneNumber must be passed; lastSyncAt starts at 0, while
 * lastInvitedAt starts at null.
 */
data class Contact (

        @SerializedName("is_sm_user")
        val isSmUser: Boolean? = null,
        var lastSyncAt : Long ? = 0,
        @SerializedName("phone_number")
        val phoneNumber: String ,
        val properties: Properties? = null,
        var contactName : String? = null,
        var isInvited: Boolean = false,
        var lastInvitedAt: Long ?= null,
        var profilePicUri : String ? = null

        ): Serializable
