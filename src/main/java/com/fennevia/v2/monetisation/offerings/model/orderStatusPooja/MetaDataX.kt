/*
 * Four display strings for an amount breakdown: commodity, facilitation fee, total, and a download
 * label.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class MetaDataX(
    val commodity_amount_text: String,
    val download_text: String,
    val facilitation_fee_text: String,
    val total_amount_text: String
): Serializable
