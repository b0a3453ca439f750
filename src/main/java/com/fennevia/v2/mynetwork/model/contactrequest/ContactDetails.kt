/*
 * Pairs a contact's name with their phone number; Gson writes them as name and phone_num.
 */
package com.fennevia.v2.mynetwork.model.contactrequest

import com.google.gson.annotations.SerializedName

data class ContactDetails(
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("phone_num") var phoneNum: String? = null
)
