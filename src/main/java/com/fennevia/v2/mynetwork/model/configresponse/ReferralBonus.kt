/*
 * Referral bonus title, subtitle and card list; every field may be null.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable

data class ReferralBonus(

    val cards: List<CardsItem?>? = null,

    val subtitle: String? = null,

    val title: String? = null

): Serializable
