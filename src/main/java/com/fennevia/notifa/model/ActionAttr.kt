/*
 * Serializable data holder for a single nullable deeplink string.
 */
package com.fennevia.notifa.model

import java.io.Serializable

data class ActionAttr(
    val deeplink: String?
) : Serializable
