package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable, so a missing key in the config JSON leaves it null instead of failing
 * the parse.
 */
data class Referral(
    @JsonField("is_enabled")
    val isEnabled: Boolean?,
    @JsonField("registered_contact_buffer_time")
    val registeredContactsBuffer: Long?,
    @JsonField("non_registered_contact_buffer_time")
    val nonRegisteredContactsBuffer: Long?,
    @JsonField("registered_contacts_api_size_limit")
    val registeredContactsApiSizeLimit: Int?,
    @JsonField("non_registered_contacts_api_size_limit")
    val nonRegisteredContactsApiSizeLimit: Int?
)
