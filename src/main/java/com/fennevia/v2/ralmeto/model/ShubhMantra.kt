/*
 * Holds four required strings: an audio id, a god id and two deeplinks.
 */
package com.fennevia.v2.ralmeto.model

data class ShubhMantra(
    val audioId: String,
    val deeplink: String,
    val godId: String,
    val longDeeplink: String
)
