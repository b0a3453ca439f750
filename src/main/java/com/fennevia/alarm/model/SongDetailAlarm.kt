/*
 * Holds god and song fields, all nullable strings, as one Serializable value.
 */
package com.fennevia.alarm.model

import java.io.Serializable

data class SongDetailAlarm(
    val godId: String?,
    val godName: String?,
    val songId: String?,
    val songImage: String?,
    val songTitle: String?,
    val audioUrl: String?
) : Serializable
