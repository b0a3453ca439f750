package com.fennevia.v2.ralmeto.model

import com.fennevia.v2.navagrah.data.model.RalmetoNavagrahModel

/**
 * Every field defaults to null, so an item can be built with any subset; unlike RalmetoModel, it
 * carries no zodiac list.
 */
data class RalmetoItem(
    val predictions: Predictions? = null,
    val shareText1: String? = null,
    val shareText2: String? = null,
    val shubhMantra: ShubhMantra? = null,
    val waConsultationUrl: String? = null,
    val mantra: Mantra? = null,
    val teltaza: Teltaza? = null,
    val ralmetoSign: String? = null,
    val chadavaCards: TeltazaCards? = null,
    val poojaCards: PoojaCards? = null,
    val navagraha: RalmetoNavagrahModel? = null
)
