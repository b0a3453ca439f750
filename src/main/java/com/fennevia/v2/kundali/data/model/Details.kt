/*
 * Immutable birth details and kundli request status for one reward slot, held as
 * KundaliReward.details.
 */
package com.fennevia.v2.kundali.data.model

import java.io.Serializable

data class Details(
    val date_of_birth: String,
    val gender: String,
    val kundli_request_id: String,
    val kundli_status: String,
    val kundli_url: String,
    val location_text: String,
    val name: String,
    val time_of_birth: String
) : Serializable
