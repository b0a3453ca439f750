/*
 * Holds a single deeplink string for an action.
 */
package com.fennevia.v2.calendar.daily.model

data class ActionAttr(
    val deeplink: String
)
