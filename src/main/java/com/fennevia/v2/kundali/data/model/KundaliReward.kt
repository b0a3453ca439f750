/*
 * One reward slot. Every field is nullable, so readers must handle absent values.
 */
package com.fennevia.v2.kundali.data.model

import java.io.Serializable

data class KundaliReward(
    val coins_required: Int?,
    val description: String?,
    val details: Details?,
    val slot_id: String?,
    val slot_number: Int?,
    val status: String?,
    val title: String?,
    var pooja_recommendations: PoojaRecommendations? = null
) : Serializable
