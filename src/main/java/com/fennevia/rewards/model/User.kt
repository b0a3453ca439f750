/*
 * Holds one user's profile, device, reward counters, locality and transactions as a data class.
 * Every property except transactions has a default, so callers must always supply a Transaction.
 */
package com.fennevia.rewards.model

import com.fennevia.v2.locationservice.model.Locality

/**
 * Numeric fields, id included, default to 0. Name and the separate date, month, year, hour and
 * minute strings default to empty, independent of dob.
 */
data class User(
    val id: Int? = 0,
    val code: String? = null,
    val device_id: String? = null,
    val device_platform: String? = null,
    var email: String? = null,
    var contact_number: String? = null,
    var avatar: Avatar? = null,
    var name: String = "",
    var referral_link: String? = null,
    val guest: Boolean? = false,
    var location_id: String? = null,
    var total_coins: Int? = 0,
    var bhakti_chakra: Int? = 0,
    var promoter_level: Int? = 0,
    var days_active: Int? = 0,
    var dob: Long? = 0,
    var gender: Int? = 0,
    var occupation_details: OccupationDetail? = null,
    var profile_complete: Boolean? = false,
    var astro_navagraha_subscription_display_status: Boolean? = false,
    var days_since_install: Int? = 0,
    var created_at: Long? = 0.toLong(),
    var locality: Locality? = null,
    var date: String = "",
    var month: String = "",
    var year: String = "",
    var hour: String = "",
    var minute: String = "",
    var transactions: Transaction
)
