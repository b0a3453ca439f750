/*
 * Referral settings parsed by Gson from snake_case JSON keys: an enable flag plus buffer times and
 * API size limits, split into registered and non-registered contacts.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class Referral(
    @SerializedName("is_enabled")
    val isEnabled: Boolean?,
    @SerializedName("registered_contact_buffer_time")
    val registeredContactsBuffer: Long?,
    @SerializedName("non_registered_contact_buffer_time")
    val nonRegisteredContactsBuffer: Long?,
    @SerializedName("registered_contacts_api_size_limit")
    val registeredContactsApiSizeLimit: Int?,
    @SerializedName("non_registered_contacts_api_size_limit")
    val nonRegisteredContactsApiSizeLimit: Int?
)
