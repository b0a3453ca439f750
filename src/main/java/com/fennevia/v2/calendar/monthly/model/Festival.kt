/*
 * Pairs a festival's name with its date, and both are kept as strings.
 */
package com.fennevia.v2.calendar.monthly.model

import java.io.Serializable

data class Festival(
    val date: String,
    val festival: String,
) : Serializable
