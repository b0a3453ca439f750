/*
 * Serializable model holding a single deeplink string for an action.
 */
package com.fennevia.v2.calendar.monthly.miniModel

import java.io.Serializable

data class ActionAttr(

	val deeplink: String
) : Serializable
