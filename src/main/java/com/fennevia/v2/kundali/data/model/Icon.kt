package com.fennevia.v2.kundali.data.model

/**
 * Icon of a promotion button, loaded from url.
 */
data class Icon(
    val url: String?
)
