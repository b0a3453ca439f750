/*
 * Unlike RalmetoItem, this model requires predictions, share texts, mantra, consultation URL and a
 * zodiac list; only pooja cards and navagraha default to null.
 */
package com.fennevia.v2.ralmeto.model

import com.fennevia.v2.navagrah.data.model.RalmetoNavagrahModel

data class RalmetoModel(
    val predictions: Predictions,
    val shareText1: String,
    val shareText2: String,
    val shubhMantra: ShubhMantra,
    val waConsultationUrl: String,
    val zodiacs: List<Zodiac>,
    val poojaCards: PoojaCards? = null,
    val navagraha: RalmetoNavagrahModel? = null
)
