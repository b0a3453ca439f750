/*
 * Holds one deeplink string as an immutable value with generated equality.
 */
package com.fennevia.v2.hora.model

data class ActionAttr(
    val deeplink: String
)
