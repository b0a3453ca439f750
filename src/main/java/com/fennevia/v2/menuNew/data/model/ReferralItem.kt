/*
 * Holds a referral entry's icon URL, an optional Cta and a nullable active flag.
 */
package com.fennevia.v2.menuNew.data.model

data class ReferralItem(
    val icon_url: String,
    val cta: Cta? = null,
    val isActive: Boolean?,
)
