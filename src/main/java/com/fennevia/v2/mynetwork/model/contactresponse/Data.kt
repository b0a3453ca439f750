/*
 * Carries the registered contacts read from the "registered_contacts" array; the list stays null
 * when that key is missing.
 */
package com.fennevia.v2.mynetwork.model.contactresponse

import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class Data (
        @SerializedName("registered_contacts")
        var registeredContacts: ArrayList<Contact>? = null

): Serializable
