/*
 * Wraps ContactDetails entries under contact_details; a new instance starts with an empty list.
 */
package com.fennevia.v2.mynetwork.model.contactrequest

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class ContactRequestBody(
    @field:SerializedName("contact_details") var contactDetails: ArrayList<ContactDetails> = ArrayList()
)
