/*
 * Wraps phone numbers under the contact_numbers key; a new instance starts with an empty list.
 */
package com.fennevia.v2.mynetwork.model.contactrequest

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class ContactNumbersRequestBody(
    @field:SerializedName("contact_numbers") var contactNumbers: ArrayList<String?> = ArrayList()
)
