/*
 * Holds three nullable string ids for a god, a new god and an audio item.
 */
package com.fennevia.model

data class ShubhMantra(
    val godId: String?,
    val newGodId: String?,
    val audioId: String?
)
