/*
 * Holds a titled festival list, where null festivals, the default, differs from an empty list.
 */
package com.fennevia.v2.calendar.monthly.model

import java.io.Serializable

data class FestivalInfo(
    val festivals: List<Festival>? = null,
    val title: String,
) : Serializable
