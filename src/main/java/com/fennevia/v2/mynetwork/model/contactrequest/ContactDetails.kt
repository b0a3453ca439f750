package com.fennevia.v2.mynetwork.model.contactrequest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be null. Unlike the config models, this class is not Serializable.
 */
data class ContactDetails(
    @field:b_2("name") var name: String? = null,
    @field:b_2("phone_num") var phoneNum: String? = null
)
